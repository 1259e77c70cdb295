/*
 * Shows a paged list of goods for a keyword or a category search, with sort buttons, a filter
 * panel for stock and price range, and a total match count. The intent's SearchParameters are
 * wrapped in a SearchFilterViewModel. The sort and filter handlers write their choices into that
 * one parameters object. loadFirstPage then resets page to 1 and replaces the list. The adapter's
 * load-more callback calls loadNextPage, which appends results and advances page. The count
 * request reads only the keyword, stock flag and price bounds from the same object.
 */
package com.dalvivia.cbm.business.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.home.GoodsAdapter;
import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.databinding.NoSearchResultBinding;
import com.dalvivia.cbm.databinding.SearchDetailBinding;
import com.dalvivia.cbm.helper.GoodsClickHelper;
import com.dalvivia.cbm.helper.layout.GoodsSearchLayoutHelper;
import com.dalvivia.cbm.model.GoodsCountData;
import com.dalvivia.cbm.model.GoodsCountResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.model.SearchParameters;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.KeyboardUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.functions.Action1;

public class SearchDetailActivity extends BaseActivity {

    SearchDetailBinding binding;
    SearchFilterViewModel searchViewModel;

    /**
     * Next page number to request. loadFirstPage sets it to 1 and it advances by one only after a
     * full page of 30 results, so after a full first page it is 2.
     */
    int page = 1;
    GoodsAdapter goodsAdapter;
    GoodsSearchLayoutHelper animHelper;

    /**
     * Passed unchanged to each GoodsItemViewModel built by the adapter; no method of this class
     * assigns it.
     */
    int index;
    boolean fromCategory;
    String categoryName;
    /**
     * Updated by the scroll listener with the first visible item and passed to switchItemLayout
     * when the layout button is tapped; it is 0 until the list scrolls.
     */
    int firstVisiblePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_detail);

        // getParcelableExtra returns null when the extra is absent, and that value goes to the
        // view model as is.
        SearchParameters searchParameters = getIntent().getParcelableExtra("searchParameters");
        fromCategory = getIntent().getBooleanExtra("isFromCategory", false);
        categoryName = getIntent().getStringExtra("categoryName");

        // The view model must exist before initData, which reads the keyword from it, and before
        // any listener or request reads its parameters.
        searchViewModel = new SearchFilterViewModel(searchParameters);
        binding.setSearchViewModel(searchViewModel);

        initData();
        initListener();

        // A pull only starts a refresh when the content cannot scroll further up. It reloads from
        // page 1, and loadFirstPage's hideLoading closes the header again.
        setupRefreshHeader(this, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });

        // This creates goodsAdapter and animHelper. The switch button listener registered in
        // initListener uses both, and it can only fire after this call has run.
        setupRecyclerView();

        loadFirstPage();
        // The count is loaded here, on a new search and after the filter panel is applied. Sort
        // changes do not refresh it.
        loadGoodsCount();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. The search parameters, the list
        // and the count are refreshed; the title keeps its value from onCreate.
        setIntent(intent);
        SearchParameters searchParameters = getIntent().getParcelableExtra("searchParameters");
        // The sort radio buttons, price icon and filter panel fields are not touched here, so they
        // keep showing the choices made before the new intent.
        searchViewModel.setSearchParameters(searchParameters);

        loadFirstPage();
        loadGoodsCount();
    }

    @Override
    protected void initData() {
        super.initData();

        // A category search shows categoryName as a fixed title. If the name is empty, the title
        // keeps the text from the layout. A keyword search shows the keyword in tvKeyword, whose
        // click handlers are set in initListener.
        if(fromCategory){
            binding.tvKeyword.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(categoryName))
                binding.tvTitle.setText(categoryName);
        }else{
            binding.tvKeyword.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvKeyword.setText(searchViewModel.getKeyword());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        RxUtils.clicks(binding.ivBack).subscribe(backPressedAction);

        binding.includedCountFloat.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the other item layout, passing the current first visible position,
                // then updates the button icon to match.
                animHelper.switchItemLayout(GoodsSearchLayoutHelper.getOppositeLayoutState(), goodsAdapter, binding.recyclerView, firstVisiblePosition);
                animHelper.updateLayoutIcon(binding.includedCountFloat.switchButton);
            }
        });

        binding.includedCountFloat.topFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });

        RxUtils.clicks(binding.tvKeyword).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });

        // Opens SearchActivity with the current parameters, wrapped by PG.createParcelable so they
        // can travel as a Parcelable extra.
        RxUtils.clicks(binding.tvKeyword).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(SearchDetailActivity.this, SearchActivity.class);
                intent.putExtra("searchParameters", com.baoyz.pg.PG.createParcelable(searchViewModel.getSearchParameters()));

                startActivity(intent);
            }
        });

        // Price sort cycles from none to asc, asc to desc and desc back to asc, so repeated clicks
        // never return it to none; only checking another sort button clears it. A value other than
        // those two leaves the key as it is but still reloads. throttleFirst drops further clicks
        // for 100 ms after an accepted one.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.rbPrice).throttleFirst(100L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String priceSortKey = binding.getSearchViewModel().getSearchParameters().getPriceSortKey();
                if(TextUtils.isEmpty(priceSortKey)){
                    setPriceSort("asc");
                }else if(priceSortKey.equals("asc")){
                    setPriceSort("desc");
                }else if(priceSortKey.equals("desc")){
                    setPriceSort("asc");
                }
                loadFirstPage();
            }
        });


        // Any change of the checked sort button closes the filter panel and restyles the filter
        // button from the stored filters. Leaving the price button clears the price sort and
        // resets its icon.
        binding.rgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updatePriceFilterState(false);
                binding.linSort.setVisibility(View.GONE);
                if (binding.rbPrice.getId() != checkedId)
                    setPriceSort(null);

                // No-limit sorts by new and the sales button sorts by sale; each reloads at once.
                if (binding.rbNoLimit.getId() == checkedId) {
                    binding.getSearchViewModel().getSearchParameters().setSortKey("new");
                    loadFirstPage();
                } else if (binding.rbSaleSort.getId() == checkedId) {
                    binding.getSearchViewModel().getSearchParameters().setSortKey("sale");
                    loadFirstPage();
                } else {
                    binding.getSearchViewModel().getSearchParameters().setSortKey(null);
                }
            }
        });

        // Toggles the filter panel. Opening only restyles the button and shows the panel. Closing
        // through this button applies the panel's choices and reloads, the same as the save
        // button. Clicks within 200 ms of an accepted one are dropped.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.rbSort).throttleFirst(200L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (binding.linSort.getVisibility() == View.VISIBLE) {
                    resetFilters();
                } else {
                    updatePriceFilterState(true);
                    binding.linSort.setVisibility(View.VISIBLE);
                }
            }
        });


        // Focusing either price box selects the custom range, so typing a price implies a custom
        // range; the other box loses focus.
        binding.etPriceMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.etPriceMax.clearFocus();
                    binding.rbCustomPrice.setChecked(true);
                }
            }
        });


        binding.etPriceMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.etPriceMin.clearFocus();
                    binding.rbCustomPrice.setChecked(true);
                }
            }
        });


        // Unchecking the custom range greys both boxes, moves focus to the sort group and hides
        // the keyboard. Checking it turns them black and focuses the minimum box, unless one of
        // the two boxes already has focus, so the box the user tapped keeps it.
        binding.rbCustomPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    binding.etPriceMin.setTextColor(getResources().getColor(R.color.textColor_Gray_Tip));
                    binding.etPriceMax.setTextColor(getResources().getColor(R.color.textColor_Gray_Tip));
                    binding.rgSearch.requestFocus();
                    KeyboardUtils.hideKeyboard(SearchDetailActivity.this, binding.etPriceMin);
                } else {
                    binding.etPriceMin.setTextColor(getResources().getColor(R.color.textColorPrimary_black));
                    binding.etPriceMax.setTextColor(getResources().getColor(R.color.textColorPrimary_black));
                    if (getCurrentFocus() == null || (getCurrentFocus() != binding.etPriceMin && getCurrentFocus() != binding.etPriceMax)) {
                        binding.etPriceMin.requestFocus();
                    }
                }
            }
        });

        // Puts the panel's controls back to see-all and price-all and writes that into the
        // parameters. The panel stays open and no request is made until it is closed or saved.
        RxUtils.clicks(binding.btnReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ((RadioButton) findViewById(R.id.rb_see_all)).setChecked(true);
                ((RadioButton) findViewById(R.id.rb_price_all)).setChecked(true);
                binding.etPriceMin.setText("");
                binding.etPriceMax.setText("");
                applyPriceFilter();
            }
        });

        RxUtils.clicks(binding.btnSave).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                resetFilters();
            }
        });

    }

    /**
     * applyPriceFilter must run before updatePriceFilterState, which chooses the filter button
     * style from the stored price bounds and stock flag. The panel is then closed, the keyboard
     * hidden, and both the list and the count reloaded.
     */
    public void resetFilters() {
        applyPriceFilter();
        updatePriceFilterState(false);
        binding.linSort.setVisibility(View.GONE);
        binding.etPriceMin.clearFocus();
        binding.etPriceMax.clearFocus();
        KeyboardUtils.hideKeyboard(this, binding.etPriceMin);

        loadFirstPage();
        loadGoodsCount();
    }

    /**
     * When opened is true, the button gets the open-panel colour and icon. When false, it is plain
     * only if both price bounds are null and all is 0; otherwise it keeps the highlight colour
     * with the closed icon.
     */
    private void updatePriceFilterState(boolean opened) {
        if (opened) {
            binding.rbSort.setTextColor(getResources().getColor(R.color.textcolor_sort));
            setRightDrawable(binding.rbSort, R.mipmap.select_open);

        } else {
            if (binding.getSearchViewModel().getSearchParameters().getPriceMin() == null &&
                    binding.getSearchViewModel().getSearchParameters().getPriceMax() == null &&
                    binding.getSearchViewModel().getSearchParameters().getAll() == 0) {
                binding.rbSort.setTextColor(getResources().getColor(R.color.textColorPrimary_black));
                setRightDrawable(binding.rbSort, R.mipmap.setting_control_off);
            } else {
                binding.rbSort.setTextColor(getResources().getColor(R.color.textcolor_sort));
                setRightDrawable(binding.rbSort, R.mipmap.select_close);
            }
        }
    }

    /**
     * Copies the panel's state into SearchParameters. all becomes 1 only when rbSeeNotAll is
     * checked, and otherwise 0. The price bounds come from the price-all, custom or preset button
     * that is checked.
     */
    private void applyPriceFilter() {

        int checkedRadioButtonId1 = binding.rgSeeAll.getCheckedRadioButtonId();
        if (binding.rbSeeNotAll.getId() == checkedRadioButtonId1) {
            binding.getSearchViewModel().getSearchParameters().setAll(1);
        } else {
            binding.getSearchViewModel().getSearchParameters().setAll(0);
        }

        int checkedRadioButtonId = binding.rgPriceMinMax.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_price_all) {
            binding.getSearchViewModel().getSearchParameters().setPriceMax(null);
            binding.getSearchViewModel().getSearchParameters().setPriceMin(null);
        } else if (checkedRadioButtonId == R.id.rb_custom_price) {
            String minText = binding.etPriceMin.getText().toString();
            String maxText = binding.etPriceMax.getText().toString();
            // Custom range: both boxes empty means no price bounds, and one empty box leaves that
            // end open. Text that does not parse as a number leaves no price bounds.
            if (!TextUtils.isEmpty(minText) || !TextUtils.isEmpty(maxText)) {
                try {
                    if (TextUtils.isEmpty(minText)) {
                        binding.getSearchViewModel().getSearchParameters().setPriceMin(null);
                        binding.getSearchViewModel().getSearchParameters().setPriceMax(Double.valueOf(maxText));
                    } else if (TextUtils.isEmpty(maxText)) {
                        binding.getSearchViewModel().getSearchParameters().setPriceMin( Double.valueOf(minText));
                        binding.getSearchViewModel().getSearchParameters().setPriceMax(null);
                    } else {
                        Double min = Double.valueOf(minText);
                        Double max = Double.valueOf(maxText);
                        // Reversed bounds are swapped; for example, a min of 200 and a max of 50
                        // are stored as min 50 and max 200.
                        if(min > max){
                            binding.getSearchViewModel().getSearchParameters().setPriceMin(max);
                            binding.getSearchViewModel().getSearchParameters().setPriceMax(min);
                        }else{
                            binding.getSearchViewModel().getSearchParameters().setPriceMin(min);
                            binding.getSearchViewModel().getSearchParameters().setPriceMax(max);
                        }
                    }
                } catch (NumberFormatException e) {
                    binding.getSearchViewModel().getSearchParameters().setPriceMax(null);
                    binding.getSearchViewModel().getSearchParameters().setPriceMin(null);
                }
            } else {
                binding.getSearchViewModel().getSearchParameters().setPriceMax(null);
                binding.getSearchViewModel().getSearchParameters().setPriceMin(null);
            }
        } else {
            // 预设区间按钮的 tag 为 "最小值,最大值"
            View checkedRadioButton = findViewById(checkedRadioButtonId);
            // The checked preset's tag must be text with two comma-separated numbers; for example,
            // a tag of 100,200 stores min 100 and max 200.
            String[] rangeText = ((String) checkedRadioButton.getTag()).split(",");
            binding.getSearchViewModel().getSearchParameters().setPriceMin( Double.valueOf(rangeText[0]));
            binding.getSearchViewModel().getSearchParameters().setPriceMax(Double.valueOf(rangeText[1]));
        }
    }

    /*
    * 默认排序
      升序：收索从低到高
      降序：收索从高到低
    *
    * */
    public void setPriceSort(String priceSort) {
        // The key is stored in the shared parameters and sent by the next request. Null, or any
        // text other than asc or desc, shows the neutral price icon.
        binding.getSearchViewModel().getSearchParameters().setPriceSortKey(priceSort);
        if (priceSort == null) {
            setRightDrawable(binding.rbPrice, R.mipmap.price_button);
        } else if (priceSort.equals("desc")) {
            setRightDrawable(binding.rbPrice, R.mipmap.high_low);
        } else if (priceSort.equals("asc")) {
            setRightDrawable(binding.rbPrice, R.mipmap.low_high);
        } else {
            setRightDrawable(binding.rbPrice, R.mipmap.price_button);
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so they are set to the drawable's minimum
     * size. The view's left, top and bottom drawables are cleared.
     */
    public void setRightDrawable(TextView tv, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setupRecyclerView() {
        // Dividers of size 10 in the background colour, including one after the last item.
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).showLastDivider().colorResId(R.color.background).size(10).build());
        goodsAdapter = new GoodsAdapter(R.layout.item_home_normal_new) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                // Each row gets a fresh view model built from its goods entry and index, plus a
                // click listener from GoodsClickHelper for that entry.
                GoodsData good = mData.get(position);
                holder.setViewModel(new GoodsItemViewModel(good, SearchDetailActivity.this.index));
                holder.itemView.setOnClickListener(GoodsClickHelper.createClickListener(SearchDetailActivity.this,good));
            }
        };
        // The adapter calls this to fetch more rows; loadFirstPage and loadNextPage decide whether
        // load more stays enabled.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        animHelper = new GoodsSearchLayoutHelper(this, goodsAdapter);
        // Applies the saved layout state before the adapter is attached and sets the matching
        // icon.
        animHelper.switchItemLayout(GoodsSearchLayoutHelper.getSavedLayoutState(), goodsAdapter, binding.recyclerView,-1);
        animHelper.updateLayoutIcon(binding.includedCountFloat.switchButton);

        // Inflated with the list's parent only for layout params, without attaching; the adapter
        // takes it as its empty view.
        NoSearchResultBinding bindingNoResult = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_no_search_result, (ViewGroup) binding.recyclerView.getParent(), false);

        goodsAdapter.setEmptyView(bindingNoResult.getRoot());

        binding.recyclerView.setAdapter(goodsAdapter);

        // 滚回到顶部悬浮按钮
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The back-to-top button shows only while the list is at rest and hides during any
                // drag or settle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.includedCountFloat.topFloat.setVisibility(View.VISIBLE);
                } else {
                    binding.includedCountFloat.topFloat.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list's layout manager to be a LinearLayoutManager or a
                // subclass such as GridLayoutManager.
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                // setSortType receives the first visible position on every scroll event.
                binding.setSortType(firstVisiblePosition);
            }
        });

    }

    /**
     * Requests the match count with the keyword, stock flag and price bounds, but without category
     * id or either sort key. A result with data binds its total through setCategoryId; a result
     * without data, or any error, binds 1000L instead.
     */
    private void loadGoodsCount(){
        SearchParameters searchParameters = searchViewModel.getSearchParameters();

        ApiClient.getInstance().getApiService()
                .getSearchCount(30,
                        searchParameters.getKey(),
                        searchParameters.getAll(),
                        searchParameters.getPriceMin(),
                        searchParameters.getPriceMax())
                .compose(RxUtils.bindLifecycle(this)).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onNext(Object object) {
                // The Subscriber is raw, so each item arrives as Object and must be cast; a
                // response of any other type would throw ClassCastException.
                handleCount((GoodsCountResult) object);
            }
            @Override
            public void onError(Throwable e) {
                binding.setCategoryId(1000L);

            }
            public void handleCount(GoodsCountResult result){
                GoodsCountData data = result.getData();
                if(data != null){
                    binding.setCategoryId(data.getTotal());
                }else{
                    binding.setCategoryId(1000L);
                }
            }
        });
    }

    /**
     * Scrolls to the top, restarts at page 1 and replaces the whole list with the first result
     * page, so rows from earlier pages or sorts are dropped.
     */
    private void loadFirstPage(){
        binding.recyclerView.smoothScrollToPosition(0);

        SearchParameters searchParameters = searchViewModel.getSearchParameters();

        page = 1;

        ApiClient.getInstance().getApiService()
                .searchGoods(page, 30,
                        searchParameters.getCid(),
                        searchParameters.getKey(),
                        searchParameters.getAll(),
                        searchParameters.getSortKey(),
                        searchParameters.getPriceSortKey(),
                        searchParameters.getPriceMin(),
                        searchParameters.getPriceMax()
                )
                .compose(RxUtils.bindLifecycle(this)).subscribe(new ApiSubscriber<GoodsResult>(activityHelper, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // Ends the pull-to-refresh header whether or not a pull started this load.
                binding.ptrFrame.refreshComplete();
            }
        }) {
            @Override
            public void onSuccess(GoodsResult result) {
                List<GoodsData> datas = result.getData();

                goodsAdapter.setNewData(datas);

                // For example, 12 results turn load more off and page stays 1, while 30 results
                // open load more and make page 2 for loadNextPage.
                if(datas == null || datas.size() < 30){
                    goodsAdapter.setLoadMoreEnabled(false);
                }else{
                    goodsAdapter.openLoadMore(30,true);
                    page++;
                }
            }
        });
    }

    /**
     * Requests the current page with the same parameters and appends it. page advances only on a
     * full page, so a result of 30 leads the next call to the following page. A shorter or null
     * result turns load more off until loadFirstPage runs again.
     */
    private void loadNextPage(){
        SearchParameters searchParameters = searchViewModel.getSearchParameters();

        ApiClient.getInstance().getApiService()
                .searchGoods(page, 30,
                        searchParameters.getCid(),
                        searchParameters.getKey(),
                        searchParameters.getAll(),
                        searchParameters.getSortKey(),
                        searchParameters.getPriceSortKey(),
                        searchParameters.getPriceMin(),
                        searchParameters.getPriceMax()
                )
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<GoodsResult>(new LoadingCallback(this){
                    @Override
                    public void onRequestDone() {
                        // Turns load more back on when LoadingCallback reports the request done.
                        goodsAdapter.setLoadMoreEnabled(true);
                    }
                },new LoadingListener() {
            @Override
            public void showLoading() {
            }
            @Override
            public void hideLoading() {
            }
        }) {
            @Override
            public void onSuccess(GoodsResult result) {
                List<GoodsData> datas = result.getData();
                if(datas != null){
                    goodsAdapter.addData(datas);
                    if(datas.size() >= 30){
                        goodsAdapter.setLoadMoreEnabled(true);
                        page++;
                    }else{
                        goodsAdapter.setLoadMoreEnabled(false);
                    }
                }else{
                    goodsAdapter.setLoadMoreEnabled(false);
                }
            }
        });
    }
}
