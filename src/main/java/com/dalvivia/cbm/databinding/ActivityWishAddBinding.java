/*
 * Binds the wish-filter screen's views to a WishFilterViewModel through the Android data binding
 * ViewDataBinding base class. The static tables tell mapBindings where each view sits in the
 * bindings array. The constructor casts those entries into fields and then calls invalidateAll.
 * setWish and the property callbacks in onFieldChange only set bits in mDirtyFlags under the
 * object lock. executeBindings later takes and clears those bits, calls only the getters whose
 * bits are set, writes the values into the views and finally rebinds the included action bar; the
 * inflate and bind factories are how instances are made.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.wish.WishFilterViewModel;

public class ActivityWishAddBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// There are 21 binding slots in total: the root is slot 0, the tagged views take slots 1
		// to 6, and the action bar layout included inside the root lands in slot 7.
		sIncludes
				= new ViewDataBinding.IncludedLayouts(21);
		sIncludes.setIncludes(0, new String[]{"layout_actionbar_normal"},
				new int[]{7},
				new int[]{R.layout.layout_actionbar_normal});
		// Views looked up by resource id rather than by tag take slots 8 to 20; their tags are
		// left untouched by the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lin_content, 8);
		sViewsWithIds.put(R.id.iv_name_clear, 9);
		sViewsWithIds.put(R.id.iv_key_edit, 10);
		sViewsWithIds.put(R.id.iv_price_edit, 11);
		sViewsWithIds.put(R.id.lin_price_edit, 12);
		sViewsWithIds.put(R.id.rb_price_all, 13);
		sViewsWithIds.put(R.id.rb_0_59, 14);
		sViewsWithIds.put(R.id.rb_69_89, 15);
		sViewsWithIds.put(R.id.rb_90_199, 16);
		sViewsWithIds.put(R.id.rb_200_299, 17);
		sViewsWithIds.put(R.id.rb_custom_price, 18);
		sViewsWithIds.put(R.id.btn_reset, 19);
		sViewsWithIds.put(R.id.btn_save, 20);
	}
	// views
	public final LinearLayout rootLayout;
	public final android.widget.TextView btnReset;
	public final android.widget.TextView btnSave;
	public final android.widget.EditText etKey;
	public final android.widget.EditText etPrice;
	public final android.widget.EditText etName;
	public final com.dalvivia.cbm.databinding.ActionbarNormalBinding layoutActionbar;
	public final android.widget.ImageView ivKeyEdit;
	public final android.widget.ImageView ivNameClear;
	public final android.widget.ImageView ivPriceEdit;
	public final android.widget.LinearLayout linContent;
	public final android.widget.LinearLayout linPriceEdit;
	public final android.widget.RadioButton rbPrice0To59;
	public final android.widget.RadioButton rbPrice200To299;
	public final android.widget.RadioButton rbPrice69To89;
	public final android.widget.RadioButton rbPrice90To199;
	public final android.widget.RadioButton rbPriceCustom;
	public final android.widget.RadioButton rbPriceAll;
	public final android.widget.RadioGroup rgPrice;
	public final android.widget.TextView tvName;
	public final android.widget.TextView tvPrice;
	// variables
	private WishFilterViewModel wish;


	/**
	 * The 2 passed to super matches the two local field ids handled by onFieldChange: 0 for the
	 * included action bar and 1 for the view model. invalidateAll must stay last, after every
	 * field is assigned, because it calls into layoutActionbar.
	 */
	public ActivityWishAddBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
		// Views that receive bound values have their lookup tag cleared with setTag(null) once
		// they are found; views located by id keep theirs.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.btnReset = (TextView) bindings[19];
		this.btnSave = (TextView) bindings[20];
		this.etKey = (EditText) bindings[1];
		this.etKey.setTag(null);
		this.etPrice = (EditText) bindings[6];
		this.etPrice.setTag(null);
		this.etName = (EditText) bindings[5];
		this.etName.setTag(null);
		this.layoutActionbar = (ActionbarNormalBinding) bindings[7];
		// Links the included action bar binding to this one, so its changes come back through
		// onFieldChange with local id 0.
		setContainedBinding(this.layoutActionbar);
		this.ivKeyEdit = (ImageView) bindings[10];
		this.ivNameClear = (ImageView) bindings[9];
		this.ivPriceEdit = (ImageView) bindings[11];
		this.linContent = (LinearLayout) bindings[8];
		this.linPriceEdit = (LinearLayout) bindings[12];
		this.rbPrice0To59 = (RadioButton) bindings[14];
		this.rbPrice200To299 = (RadioButton) bindings[17];
		this.rbPrice69To89 = (RadioButton) bindings[15];
		this.rbPrice90To199 = (RadioButton) bindings[16];
		this.rbPriceCustom = (RadioButton) bindings[18];
		this.rbPriceAll = (RadioButton) bindings[13];
		this.rgPrice = (RadioGroup) bindings[4];
		this.rgPrice.setTag(null);
		this.tvName = (TextView) bindings[2];
		this.tvName.setTag(null);
		this.tvPrice = (TextView) bindings[3];
		this.tvPrice.setTag(null);
		// Stores this binding on the root view so it can later be retrieved from that view.
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Replaces the flags rather than ORing them, setting only 0x100. Every view mask in
	 * executeBindings contains that bit, so the next pass rewrites all six bound views. The action
	 * bar is invalidated as well before a rebind is requested.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x100L;
		}
		layoutActionbar.invalidateAll();
		requestRebind();
	}

	/**
	 * Stays true while any local dirty bit is set or the action bar still has pending work;
	 * executeBindings clears the local bits.
	 */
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
	 * Only id 126 is accepted, which is routed to setWish and returns true. Any other id returns
	 * false and changes nothing. A value of the wrong type for 126 throws ClassCastException at
	 * the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			// variable id of "wish"
			case 126 :
				setWish((WishFilterViewModel) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	/**
	 * updateRegistration moves the slot-1 listener to the new model, so its later property changes
	 * reach onChangeWish. Bit 0x2 is part of every view mask, so swapping the model refreshes all
	 * six views on the next pass.
	 */
	public void setWish(WishFilterViewModel Wish) {
		updateRegistration(1, Wish);
		this.wish = Wish;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(126);
		super.requestRebind();
	}
	public WishFilterViewModel getWish() {
		return wish;
	}

	/**
	 * Dispatches by local field id and returns true only when a dirty bit was set; unknown ids
	 * return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLayoutActionbar((ActionbarNormalBinding) object, fieldId);
			case 1 :
				return onChangeWish((WishFilterViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 sets bit 0x1. No mask in executeBindings tests that bit, so it just keeps
	 * hasPendingBindings true until the next pass clears it.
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
	 * Maps each observed property id to one dirty bit, so that only the view using it is
	 * refreshed; id 0 sets 0x2, which marks every view. For example, id 48 sets 0x80, and 0x80
	 * meets only the mask 0x182, so only etPrice is rewritten from getCustomPriceMax.
	 */
	private boolean onChangeWish(WishFilterViewModel Wish, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
			case 24: {
				synchronized (this) {
					mDirtyFlags |= 0x20L;
				}
				return true;
			}
			case 48: {
				synchronized (this) {
					mDirtyFlags |= 0x80L;
				}
				return true;
			}
			case 49: {
				synchronized (this) {
					mDirtyFlags |= 0x40L;
				}
				return true;
			}
			case 80: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
			case 91: {
				synchronized (this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
			case 118: {
				synchronized (this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies and zeroes mDirtyFlags in one locked step, so changes that arrive during the pass set
	 * fresh bits for the next pass instead of being lost. Each mask is 0x100 (full refresh) | 0x2
	 * (new model) | one property bit, so a value is read and written only when its own property,
	 * the model, or everything changed. A null model leaves the defaults null and 0, and those are
	 * still written to the views.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String wishFilterPriceCustomMinMsg = null;
		java.lang.String wishFilterPriceCustomMaxMsg = null;
		int wishPriceRangeCheckId = 0;
		java.lang.String wishSearchNameMsg = null;
		java.lang.String wishNameCount = null;
		java.lang.String wishPriceRangeMsg = null;
		com.dalvivia.cbm.business.wish.WishFilterViewModel wish = this.wish;

		// 0x1fe covers every bit except 0x1, so a change to the action bar alone skips every
		// getter.
		if ((dirtyFlags & 0x1feL) != 0) {


			if (((dirtyFlags & 0x142L) != 0)) {

					if (wish != null) {
						// read wish.filterPriceCustomMinMsg
						wishFilterPriceCustomMinMsg = wish.getCustomPriceMin();
					}
			}
			// Bit 0x20, set by property 24, is the only property bit that drives the checked radio
			// button.
			if (((dirtyFlags & 0x122L) != 0)) {

					if (wish != null) {
						// read wish.priceRangeCheckId
						wishPriceRangeCheckId = wish.getPriceCheckedId();
					}
			}
			if (((dirtyFlags & 0x106L) != 0)) {

					if (wish != null) {
						// read wish.searchNameMsg
						wishSearchNameMsg = wish.getSearchName();
					}
			}
			if (((dirtyFlags & 0x10aL) != 0)) {

					if (wish != null) {
						// read wish.nameCount
						wishNameCount = wish.getTags();
					}
			}
			if (((dirtyFlags & 0x112L) != 0)) {

					if (wish != null) {
						// read wish.priceRangeMsg
						wishPriceRangeMsg = wish.getPriceRangeText();
					}
			}
			if (((dirtyFlags & 0x182L) != 0)) {

					if (wish != null) {
						// read wish.filterPriceCustomMaxMsg
						wishFilterPriceCustomMaxMsg = wish.getCustomPriceMax();
					}
			}
		}

		if ((dirtyFlags & 0x106L) != 0) {

			TextViewBindingAdapter.setText(this.etKey, wishSearchNameMsg);
		}
		if ((dirtyFlags & 0x182L) != 0) {

			TextViewBindingAdapter.setText(this.etPrice, wishFilterPriceCustomMaxMsg);
		}
		if ((dirtyFlags & 0x142L) != 0) {

			// etName receives the value read from getCustomPriceMin under mask 0x142, which
			// property 49 (bit 0x40) triggers.
			TextViewBindingAdapter.setText(this.etName, wishFilterPriceCustomMinMsg);
		}
		if ((dirtyFlags & 0x122L) != 0) {

			// The group is checked by the id the model returns; with a null model the id passed is
			// 0.
			RadioGroupBindingAdapter.setCheckedButton(this.rgPrice, wishPriceRangeCheckId);
		}
		if ((dirtyFlags & 0x10aL) != 0) {

			TextViewBindingAdapter.setText(this.tvName, wishNameCount);
		}
		if ((dirtyFlags & 0x112L) != 0) {

			TextViewBindingAdapter.setText(this.tvPrice, wishPriceRangeMsg);
		}
		// The included action bar is rebound on every pass, whatever bits were set.
		executeBindingsOn(this.layoutActionbar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/**
	 * Inflates activity_wish_add through DataBindingUtil with the default component, attaching it
	 * to root only when attachToRoot is true.
	 */
	public static ActivityWishAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityWishAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ActivityWishAddBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wish_add, root, attachToRoot, bindingComponent);
	}
	public static ActivityWishAddBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and hands the view to bind, so it goes through the root tag check.
	 */
	public static ActivityWishAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_wish_add, null, false), bindingComponent);
	}
	public static ActivityWishAddBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Rejects any view whose tag is not the layout's root tag before building the binding. An
	 * untagged view also fails, and the message then ends in null.
	 */
	public static ActivityWishAddBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_wish_add_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityWishAddBinding(bindingComponent, view);
	}
}
