/*
 * Binds the zoom-image screen's layout, which has no data variables. It exposes the root, the
 * included action bar binding and an ImageView found by id. Construction maps three slots and
 * calls invalidateAll, and each executeBindings pass only clears the flags and rebinds the action
 * bar.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;

public class ActivityZoomImageBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes
				= new ViewDataBinding.IncludedLayouts(3);
		// Root is slot 0, the included action bar is slot 1, and the ImageView with id iv is slot
		// 2.
		sIncludes.setIncludes(0, new String[]{"layout_actionbar_normal"},
				new int[]{1},
				new int[]{R.layout.layout_actionbar_normal});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv, 2);
	}
	// views
	public final android.widget.LinearLayout linRoot;
	public final com.dalvivia.cbm.databinding.ActionbarNormalBinding layoutActionbar;
	public final android.widget.ImageView ivImage;


	/**
	 * super gets 1 because only the included action bar is observed, under local id 0.
	 */
	public ActivityZoomImageBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.linRoot = (LinearLayout) bindings[0];
		this.linRoot.setTag(null);
		this.layoutActionbar = (ActionbarNormalBinding) bindings[1];
		setContainedBinding(this.layoutActionbar);
		this.ivImage = (ImageView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets 0x2, which nothing here reads. It keeps hasPendingBindings true until executeBindings
	 * clears it, and the action bar is invalidated too.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		layoutActionbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (layoutActionbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * No variables are declared, so every id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLayoutActionbar((ActionbarNormalBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field 0 of the action bar sets 0x1; any other field id returns false.
	 */
	private boolean onChangeLayoutActionbar(ActionbarNormalBinding LayoutActionbar, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Takes and clears the flags, then rebinds the action bar; ivImage is never written here.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		executeBindingsOn(this.layoutActionbar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	public static ActivityZoomImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityZoomImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ActivityZoomImageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_zoom_image, root, attachToRoot, bindingComponent);
	}
	public static ActivityZoomImageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates without a parent and routes the result through bind.
	 */
	public static ActivityZoomImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_zoom_image, null, false), bindingComponent);
	}
	public static ActivityZoomImageBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Rejects a view without the activity_zoom_image root tag, including a null tag, before
	 * construction.
	 */
	public static ActivityZoomImageBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_zoom_image_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityZoomImageBinding(bindingComponent, view);
	}
}
