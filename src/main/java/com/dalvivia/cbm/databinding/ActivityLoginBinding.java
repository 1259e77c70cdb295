/*
 * Binds the login activity layout: a RelativeLayout root holding a logo image, a site image and a
 * login button, which is also an ImageView. There are no variables, includes or observed fields,
 * so executeBindings() sets nothing on the views. It only clears mDirtyFlags, which makes
 * hasPendingBindings() false after the first pass. All three images are found by id and exposed as
 * final fields so the activity can attach behaviour to them.
 */
package com.dalvivia.cbm.databinding;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three ImageViews have ids but no binding expressions, so mapBindings stores them at
        // indices 1 to 3.
        sViewsWithIds.put(com.dalvivia.cbm.R.id.iv_logo, 1);
        sViewsWithIds.put(com.dalvivia.cbm.R.id.iv_site, 2);
        sViewsWithIds.put(com.dalvivia.cbm.R.id.btn_login, 3);
    }

    // views
    public final android.widget.ImageView btnLogin;
    public final android.widget.ImageView ivLogo;
    public final android.widget.ImageView ivSite;
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 matches onFieldChange(int, Object, int) always returning false: no local field is observed.
        super(bindingComponent, root, 0);
        // The 4 counts the root plus the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, so a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.btnLogin = (android.widget.ImageView) bindings[3];
        this.ivLogo = (android.widget.ImageView) bindings[1];
        this.ivSite = (android.widget.ImageView) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true until executeBindings() clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id is rejected and false is returned.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all the pass does; no view receives a value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static com.dalvivia.cbm.databinding.ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; no adapter here needs one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.dalvivia.cbm.databinding.ActivityLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind() checks the root tag before the constructor runs.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_login, null, false), bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of a freshly inflated activity_login carries this tag, so any other view,
        // or one already bound, throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalvivia.cbm.databinding.ActivityLoginBinding(bindingComponent, view);
    }
}
