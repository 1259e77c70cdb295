/*
 * Binds the wish detail screen's header views to a WishItemViewModel and hands the avatar load to
 * the binding component. Construction maps the 15 slots, checks that a component is present and
 * calls invalidateAll. setWishDetail and onFieldChange set bits in mDirtyFlags under the object
 * lock. executeBindings takes and clears them, calls only the getters whose bits are set, and
 * writes the results into the views before rebinding the included action bar; instances come from
 * inflate or bind.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.ImageBindingComponent.CircleImagePlaceholderAdapter;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.wish.WishItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityWishDetailBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// 15 slots: the root is 0, tagged views take 1 to 8, and the detail action bar included in
		// the root takes slot 9.
		sIncludes
				= new ViewDataBinding.IncludedLayouts(15);
		sIncludes.setIncludes(0, new String[]{"layout_actionbar_wish_detail"},
				new int[]{9},
				new int[]{R.layout.layout_actionbar_wish_detail});
		// Slots 10 to 14 are found by resource id and keep their tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.fl_background, 10);
		sViewsWithIds.put(R.id.recyclerview, 11);
		sViewsWithIds.put(R.id.lin_header, 12);
		sViewsWithIds.put(R.id.lin_wishdata, 13);
		sViewsWithIds.put(R.id.lin_wish_num, 14);
	}
	// views
	public final android.widget.LinearLayout linRoot;
	public final com.dalvivia.cbm.databinding.ActionbarWishDetailBinding layoutActionbar;
	public final android.widget.LinearLayout linHeader;
	public final android.widget.FrameLayout flBackground;
	public final android.widget.LinearLayout linWishNum;
	public final android.widget.LinearLayout linWishData;
	/**
	 * These bound views are private, so outside code cannot reach them and they change only
	 * through executeBindings.
	 */
	private final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
	private final android.widget.ImageView ivVip;
	private final android.widget.TextView tvNickname;
	private final android.widget.ImageView ivLevel;
	private final android.widget.TextView tvTitle;
	private final android.widget.TextView tvContent;
	private final android.widget.TextView tvWishNum;
	public final android.support.v7.widget.RecyclerView recyclerView;
	public final android.support.v7.widget.SwitchCompat switchToggle;
	// variables
	private WishItemViewModel wishDetail;


	/**
	 * The 2 matches local field ids 0 (action bar) and 1 (view model) in onFieldChange.
	 * invalidateAll runs last, once every field is set.
	 */
	public ActivityWishDetailBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
		// Checks for a DataBindingComponent at construction, because the avatar binding in
		// executeBindings calls into mBindingComponent.
		ensureBindingComponentIsNotNull(CircleImagePlaceholderAdapter.class);
		this.linRoot = (LinearLayout) bindings[0];
		this.linRoot.setTag(null);
		this.layoutActionbar = (ActionbarWishDetailBinding) bindings[9];
		setContainedBinding(this.layoutActionbar);
		this.linHeader = (LinearLayout) bindings[12];
		this.flBackground = (FrameLayout) bindings[10];
		this.linWishNum = (LinearLayout) bindings[14];
		this.linWishData = (LinearLayout) bindings[13];
		this.ivAvatar = (CircleImageView) bindings[1];
		this.ivAvatar.setTag(null);
		this.ivVip = (ImageView) bindings[2];
		this.ivVip.setTag(null);
		this.tvNickname = (TextView) bindings[3];
		this.tvNickname.setTag(null);
		this.ivLevel = (ImageView) bindings[4];
		this.ivLevel.setTag(null);
		this.tvTitle = (TextView) bindings[5];
		this.tvTitle.setTag(null);
		this.tvContent = (TextView) bindings[6];
		this.tvContent.setTag(null);
		this.tvWishNum = (TextView) bindings[8];
		this.tvWishNum.setTag(null);
		this.recyclerView = (RecyclerView) bindings[11];
		this.switchToggle = (SwitchCompat) bindings[7];
		this.switchToggle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets only 0x800, which every view mask contains, so the next pass rewrites all eight bound
	 * views and the action bar is invalidated too.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x800L;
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
	 * Accepts only id 126, routing it to setWishDetail and returning true; other ids return false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			// variable id of "wishDetail"
			case 126 :
				setWishDetail((WishItemViewModel) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	/**
	 * Moves the slot-1 listener to the new model and sets 0x2, which every view mask includes, so
	 * every view is refreshed next pass.
	 */
	public void setWishDetail(WishItemViewModel WishDetail) {
		updateRegistration(1, WishDetail);
		this.wishDetail = WishDetail;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(126);
		super.requestRebind();
	}
	public WishItemViewModel getWishDetail() {
		return wishDetail;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLayoutActionbar((ActionbarWishDetailBinding) object, fieldId);
			case 1 :
				return onChangeWishDetail((WishItemViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Bit 0x1 is set only for field 0 of the action bar, and no view mask tests it.
	 */
	private boolean onChangeLayoutActionbar(ActionbarWishDetailBinding LayoutActionbar, int fieldId) {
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
	 * Each property id marks one bit. For example, 90 sets 0x100, which only mask 0x902 contains,
	 * so only tvContent is refreshed from getPriceRangeText. Ids 94 and 127 both fall inside mask
	 * 0x80e, so either one reloads the avatar.
	 */
	private boolean onChangeWishDetail(WishItemViewModel WishDetail, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
			case 90: {
				synchronized (this) {
					mDirtyFlags |= 0x100L;
				}
				return true;
			}
			case 93: {
				synchronized (this) {
					mDirtyFlags |= 0x400L;
				}
				return true;
			}
			case 94: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
			case 106: {
				synchronized (this) {
					mDirtyFlags |= 0x200L;
				}
				return true;
			}
			case 107: {
				synchronized (this) {
					mDirtyFlags |= 0x40L;
				}
				return true;
			}
			case 121: {
				synchronized (this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
			case 127: {
				synchronized (this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
			case 128: {
				synchronized (this) {
					mDirtyFlags |= 0x20L;
				}
				return true;
			}
			case 129: {
				synchronized (this) {
					mDirtyFlags |= 0x80L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the same take-and-clear step as the other bindings: each mask combines 0x800, 0x2 and
	 * property bits. The avatar mask 0x80e alone holds two property bits, because the image and
	 * its placeholder are read together and passed in one call.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String wishDetailWeishNum = null;
		java.lang.String wishDetailUserName = null;
		int wishDetailImagePlaceholder = 0;
		boolean wishDetailWeishMonitorState = false;
		int wishDetailVipVisibility = 0;
		java.lang.String wishDetailWeishTag = null;
		java.lang.String wishDetailWeishContent = null;
		android.graphics.drawable.Drawable wishDetailUserLevelImage = null;
		com.dalvivia.cbm.business.wish.WishItemViewModel wishDetail = this.wishDetail;
		java.lang.String wishDetailWeishImage = null;

		// 0xffe excludes only the action bar bit.
		if ((dirtyFlags & 0xffeL) != 0) {


			if (((dirtyFlags & 0x80eL) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.imagePlaceholder
						wishDetailImagePlaceholder = wishDetail.getGiftBgResId();
						// read wishDetail.weishImage
						wishDetailWeishImage = wishDetail.getDefaultTitle();
					}
			}
			if (((dirtyFlags & 0xa02L) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.weishMonitorState
						wishDetailWeishMonitorState = wishDetail.isRemindOn();
					}
			}
			if (((dirtyFlags & 0x882L) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.weishTag
						wishDetailWeishTag = wishDetail.getTagsText();
					}
			}
			if (((dirtyFlags & 0x902L) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.weishContent
						wishDetailWeishContent = wishDetail.getPriceRangeText();
					}
			}
			if (((dirtyFlags & 0x822L) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.userName
						wishDetailUserName = wishDetail.getName();
					}
			}
			if (((dirtyFlags & 0x812L) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.vipVisibility
						wishDetailVipVisibility = wishDetail.getUpdateFlagVisibility();
					}
			}
			// The count text is always wrapped in parentheses: a count of 5 gives (5). A null
			// model or a null count gives (null) through string concatenation.
			if (((dirtyFlags & 0xc02L) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.weishNum
						wishDetailWeishNum = wishDetail.getProductCountText();
					}


					// read ("(") + (wishDetail.weishNum)
					wishDetailWeishNum = "(" + wishDetailWeishNum;


					// read (("(") + (wishDetail.weishNum)) + (")")
					wishDetailWeishNum = wishDetailWeishNum + ")";
			}
			if (((dirtyFlags & 0x842L) != 0)) {

					if (wishDetail != null) {
						// read wishDetail.userLevelImage
						wishDetailUserLevelImage = wishDetail.getRemindIcon();
					}
			}
		}

		if ((dirtyFlags & 0x80eL) != 0) {

			// Passes getDefaultTitle as the image source and getGiftBgResId as the placeholder;
			// with a null model these are null and 0.
			mBindingComponent.ac().loadCircleImageWithPlaceholder(this.ivAvatar, wishDetailWeishImage, wishDetailImagePlaceholder);
		}
		if ((dirtyFlags & 0x812L) != 0) {

			// The model's value is used directly as a View visibility constant; with a null model
			// 0, View.VISIBLE, is passed.
			this.ivVip.setVisibility(wishDetailVipVisibility);
		}
		if ((dirtyFlags & 0x822L) != 0) {

			TextViewBindingAdapter.setText(this.tvNickname, wishDetailUserName);
		}
		if ((dirtyFlags & 0x842L) != 0) {

			ImageViewBindingAdapter.setImageDrawable(this.ivLevel, wishDetailUserLevelImage);
		}
		if ((dirtyFlags & 0x882L) != 0) {

			TextViewBindingAdapter.setText(this.tvTitle, wishDetailWeishTag);
		}
		if ((dirtyFlags & 0x902L) != 0) {

			TextViewBindingAdapter.setText(this.tvContent, wishDetailWeishContent);
		}
		if ((dirtyFlags & 0xc02L) != 0) {

			TextViewBindingAdapter.setText(this.tvWishNum, wishDetailWeishNum);
		}
		if ((dirtyFlags & 0xa02L) != 0) {

			// The switch follows isRemindOn and is unchecked when no model is set.
			CompoundButtonBindingAdapter.setChecked(this.switchToggle, wishDetailWeishMonitorState);
		}
		// The action bar is rebound after the header views on every pass.
		executeBindingsOn(this.layoutActionbar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	public static ActivityWishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityWishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ActivityWishDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wish_detail, root, attachToRoot, bindingComponent);
	}
	public static ActivityWishDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityWishDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and then runs the root tag check in bind.
		return bind(inflater.inflate(R.layout.activity_wish_detail, null, false), bindingComponent);
	}
	public static ActivityWishDetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Rejects a view lacking the activity_wish_detail root tag, null included, before the
	 * constructor runs.
	 */
	public static ActivityWishDetailBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_wish_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityWishDetailBinding(bindingComponent, view);
	}
}
