/*
 * Binds the guide activity layout, which has a FrameLayout root holding a ViewPager and a go
 * button. There are no variables, includes or observed fields, so executeBindings() writes nothing
 * to the views. Its only effect is clearing mDirtyFlags, which makes hasPendingBindings() return
 * false after the first pass. The ViewPager and button are found by id and exposed as final fields
 * so the activity can set them up itself.
 */
package com.dalvivia.cbm.databinding;

public class ActivityGuideBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views have ids but no binding expressions, so mapBindings stores them at indices 1
        // and 2.
        sViewsWithIds.put(com.dalvivia.cbm.R.id.viewpager, 1);
        sViewsWithIds.put(com.dalvivia.cbm.R.id.btn_go, 2);
    }

    // views
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView btnGo;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1;

    public ActivityGuideBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 matches onFieldChange(int, Object, int) always returning false: no local field is observed.
        super(bindingComponent, root, 0);
        // The 3 counts the root plus the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, so a second bind() on this root throws.
        this.frameLayout.setTag(null);
        this.btnGo = (android.widget.ImageView) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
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
     * No variables are declared, so every id is rejected.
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
        // Clearing the flags under the lock is the whole pass; no view receives a value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static com.dalvivia.cbm.databinding.ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; this layout has no adapters that need one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.dalvivia.cbm.databinding.ActivityGuideBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvivia.cbm.R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityGuideBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind() checks the root tag before the constructor runs.
        return bind(inflater.inflate(com.dalvivia.cbm.R.layout.activity_guide, null, false), bindingComponent);
    }

    public static com.dalvivia.cbm.databinding.ActivityGuideBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.dalvivia.cbm.databinding.ActivityGuideBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of a freshly inflated activity_guide carries this tag, so any other view
        // throws.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalvivia.cbm.databinding.ActivityGuideBinding(bindingComponent, view);
    }
}
