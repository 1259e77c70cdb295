/*
 * Binding class for the activity_search_detail layout. Its constructor maps the inflated tree into
 * typed view fields and the included count-float binding. It holds three variables: sort type,
 * category id and a SearchFilterViewModel. Setters and model change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under lock
 * and updates only the views whose bits are set. bind accepts only a view whose root tag marks it
 * as this layout.
 */
package com.dalvivia.cbm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.search.SearchFilterViewModel;

public class SearchDetailBinding extends ViewDataBinding {

    /**
     * Binding slots 0 to 28: 0 to 4 are views with bound values, 5 is the include, and 6 to 28 are
     * views found by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            29);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The RelativeLayout at slot 4 contains the layout_count_float include, whose binding
        // lands in slot 5.
        sIncludes.setIncludes(4, new String[] { "layout_count_float"},
                new int[] { 5},
                new int[] { R.layout.layout_count_float});
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rg_search, 8);
        sViewsWithIds.put(R.id.rb_price, 9);
        sViewsWithIds.put(R.id.rb_sort, 10);
        sViewsWithIds.put(R.id.ptr_frame, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.lin_sort, 13);
        sViewsWithIds.put(R.id.rg_see_all, 14);
        sViewsWithIds.put(R.id.rb_see_all, 15);
        sViewsWithIds.put(R.id.rb_see_notall, 16);
        sViewsWithIds.put(R.id.rg_price_min_max, 17);
        sViewsWithIds.put(R.id.rb_price_all, 18);
        sViewsWithIds.put(R.id.rb_0_59, 19);
        sViewsWithIds.put(R.id.rb_69_89, 20);
        sViewsWithIds.put(R.id.rb_90_199, 21);
        sViewsWithIds.put(R.id.rb_200_299, 22);
        sViewsWithIds.put(R.id.rb_300_899, 23);
        sViewsWithIds.put(R.id.rb_custom_price, 24);
        sViewsWithIds.put(R.id.et_price_min, 25);
        sViewsWithIds.put(R.id.et_price_max, 26);
        sViewsWithIds.put(R.id.btn_reset, 27);
        sViewsWithIds.put(R.id.btn_save, 28);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView btnReset;
    public final android.widget.TextView btnSave;
    public final android.widget.EditText etPriceMax;
    public final android.widget.EditText etPriceMin;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout linSort;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;
    public final android.widget.RadioButton rb059;
    public final android.widget.RadioButton rb200299;
    public final android.widget.RadioButton rb300899;
    public final android.widget.RadioButton rb6989;
    public final android.widget.RadioButton rb90199;
    public final android.widget.RadioButton rbCustomPrice;
    public final android.widget.RadioButton rbNoLimit;
    public final android.widget.RadioButton rbPrice;
    public final android.widget.RadioButton rbPriceAll;
    public final android.widget.RadioButton rbSaleSort;
    public final android.widget.RadioButton rbSeeAll;
    public final android.widget.RadioButton rbSeeNotAll;
    public final android.widget.TextView rbSort;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RadioGroup rgPriceMinMax;
    public final android.widget.RadioGroup rgSearch;
    public final android.widget.RadioGroup rgSeeAll;
    public final android.widget.TextView tvKeyword;
    public final android.widget.TextView tvTitle;
    // bindings
    public final CountFloatBinding includedCountFloat;
    private final android.widget.RelativeLayout mboundView4;
    // variables
    private Integer mSortType;
    private Long mCategoryId;
    private com.dalvivia.cbm.business.search.SearchFilterViewModel mSearchViewModel;

    public SearchDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved: 0 for the included count-float binding and 1 for the
        // search view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Views located through binding tags have that tag cleared once mapped, as with the other
        // views in slots 1 to 4.
        this.rootLayout.setTag(null);
        this.btnReset = (android.widget.TextView) bindings[27];
        this.btnSave = (android.widget.TextView) bindings[28];
        this.etPriceMax = (android.widget.EditText) bindings[26];
        this.etPriceMin = (android.widget.EditText) bindings[25];
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.linSort = (android.widget.LinearLayout) bindings[13];
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[11];
        this.rb059 = (android.widget.RadioButton) bindings[19];
        this.rb200299 = (android.widget.RadioButton) bindings[22];
        this.rb300899 = (android.widget.RadioButton) bindings[23];
        this.rb6989 = (android.widget.RadioButton) bindings[20];
        this.rb90199 = (android.widget.RadioButton) bindings[21];
        this.rbCustomPrice = (android.widget.RadioButton) bindings[24];
        this.rbNoLimit = (android.widget.RadioButton) bindings[2];
        this.rbNoLimit.setTag(null);
        this.rbPrice = (android.widget.RadioButton) bindings[9];
        this.rbPriceAll = (android.widget.RadioButton) bindings[18];
        this.rbSaleSort = (android.widget.RadioButton) bindings[3];
        this.rbSaleSort.setTag(null);
        this.rbSeeAll = (android.widget.RadioButton) bindings[15];
        this.rbSeeNotAll = (android.widget.RadioButton) bindings[16];
        this.rbSort = (android.widget.TextView) bindings[10];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.rgPriceMinMax = (android.widget.RadioGroup) bindings[17];
        this.rgSearch = (android.widget.RadioGroup) bindings[8];
        this.rgSeeAll = (android.widget.RadioGroup) bindings[14];
        this.tvKeyword = (android.widget.TextView) bindings[1];
        this.tvKeyword.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[7];
        this.includedCountFloat = (CountFloatBinding) bindings[5];
        // Registers the include as a child binding so its changes and rebinds follow this binding.
        setContainedBinding(this.includedCountFloat);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the 0x80 bit, which every mask in executeBindings contains, so the first pass fills
        // all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x80 alone already makes executeBindings apply
                // every value.
                mDirtyFlags = 0x80L;
        }
        includedCountFloat.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has dirty bits or the included count-float binding still has work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCountFloat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setSortType((Integer) variable);
        }
        else if (32 == variableId) {
            setCategoryId((Long) variable);
        }
        else if (126 == variableId) {
            setSearchViewModel((com.dalvivia.cbm.business.search.SearchFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortType(Integer sortType) {
    	// Bit 0x4 is the sort-type bit; example: setSortType(3) leaves only 0x4, which fails the
    	// 0xf2 model check but matches 0x84, so only setBadgeCount(3) runs.
    	this.mSortType = sortType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public Integer getSortType() {
        return mSortType;
    }
    public void setCategoryId(Long categoryId) {
    	// Bit 0x8 drives only the setAmount call on the included binding.
    	this.mCategoryId = categoryId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public Long getCategoryId() {
        return mCategoryId;
    }
    public void setSearchViewModel(SearchFilterViewModel searchViewModel) {
        // Moves observation slot 1 to the new model, so its property changes arrive in
        // onFieldChange with localFieldId 1.
        updateRegistration(1, searchViewModel);
        this.mSearchViewModel = searchViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three model masks, so a new model refreshes the keyword text and
            // both radio buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public SearchFilterViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCountFloat((CountFloatBinding) object, fieldId);
            case 1 :
                return onChangeSearchViewModel((SearchFilterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedCountFloat(CountFloatBinding IncludedCountFloat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is not tested in executeBindings and only makes
                        // hasPendingBindings report work until the next pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSearchViewModel(SearchFilterViewModel SearchViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it sets 0x2, the same bit as replacing
            // the model.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Each property id sets its own bit: 0x10 feeds the keyword, 0x20 the rbNoLimit state
            // and 0x40 the rbSaleSort state, as the masks below show.
            case 112: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 105: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchViewModelKeyword = null;
        java.lang.Long categoryId = mCategoryId;
        boolean searchViewModelNewSort = false;
        java.lang.Integer sortType = mSortType;
        com.dalvivia.cbm.business.search.SearchFilterViewModel searchViewModel = mSearchViewModel;
        boolean searchViewModelSaleSort = false;

        // 0xf2 combines the three model masks; each read also requires a non-null model, so a null
        // model yields null text and unchecked buttons.
        if ((dirtyFlags & 0xf2L) != 0) {
                if ((dirtyFlags & 0xa2L) != 0 && searchViewModel != null) {
                    // read searchViewModel.newSort
                    searchViewModelNewSort = searchViewModel.isNewSort();
                }
                if ((dirtyFlags & 0xc2L) != 0 && searchViewModel != null) {
                    // read searchViewModel.saleSort
                    searchViewModelSaleSort = searchViewModel.isSaleSort();
                }
                // 0x92 = 0x80 | 0x10 | 0x02: a full rebind, a keyword property change or a new
                // model.
                if ((dirtyFlags & 0x92L) != 0 && searchViewModel != null) {
                    // read searchViewModel.keyword
                    searchViewModelKeyword = searchViewModel.getKeyword();
                }
        }
        if ((dirtyFlags & 0x92L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword, searchViewModelKeyword);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The sort type is passed to the include's badge count, and the category id goes to
            // its amount just below.
            this.includedCountFloat.setBadgeCount(sortType);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.includedCountFloat.setAmount(categoryId);
        }
        // 0xa2 and 0xc2 pair bits 0x20 and 0x40 with 0x80 and 0x02, so each radio button is
        // updated only for its own property.
        if ((dirtyFlags & 0xa2L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNoLimit, searchViewModelNewSort);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSaleSort, searchViewModelSaleSort);
        }
        // Runs the include's pending bindings after its values were set above, so it shows them in
        // the same pass.
        executeBindingsOn(includedCountFloat);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * These overloads fall back to the default DataBindingComponent.
     */
    public static SearchDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_detail, root, attachToRoot, bindingComponent);
    }

    public static SearchDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then wraps the view through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_search_detail, null, false), bindingComponent);
    }

    public static SearchDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout, so a view from any other layout fails here instead
        // of being mapped with wrong slots.
        if (!"layout/activity_search_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchDetailBinding(bindingComponent, view);
    }
}
