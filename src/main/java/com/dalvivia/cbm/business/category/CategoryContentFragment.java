/*
 * Shows one category's content: a grid of best-selling goods, a grid of new goods and one banner
 * ad, all filled by a single reload that the parent category screen or a pull-to-refresh starts.
 * loadCategoryContent stores the category id and name in fields, then merges three API calls into
 * one stream and sends each response to the adapter or banner view that matches its runtime type.
 * The stored id and name are reused later by pull-to-refresh, the two "more" buttons and
 * openSearch. Tapping a sale item, or an ad with open type 2, requires login and the package
 * "com.taobao.taobao", creates an order, copies a text from the item to the clipboard and opens
 * that app.
 */
package com.dalvivia.cbm.business.category;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.search.SearchDetailActivity;
import com.dalvivia.cbm.databinding.CategoryContentFragmentBinding;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.AdData;
import com.dalvivia.cbm.model.AdResult;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.model.GoodsResultNew;
import com.dalvivia.cbm.model.GoodsResultSale;
import com.dalvivia.cbm.model.SearchParameters;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.AppUtils;
import com.dalvivia.common.util.ClipboardUtil;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;
import com.dalvivia.common.image.ImageLoader;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class CategoryContentFragment extends BaseFragment {
    CategoryContentFragmentBinding binding;

    public static CategoryContentFragment newInstance() {
        return new CategoryContentFragment();
    }

    public CategoryContentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupLists and initListener run, because both read views
        // from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_content, container, false);
        setupLists();
        initListener();
        // Pull-to-refresh reloads using the stored categoryId and categoryName, so before any
        // category has been loaded it requests id 0 with a null name.
        setupRefreshHeader(activity, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCategoryContent(categoryId, categoryName);
            }
        });
        return binding.getRoot();
    }

    /**
     * Filled by the merged load in loadCategoryContent; setNewData replaces the whole list each
     * time, so repeated reloads never append.
     */
    BaseQuickAdapter<GoodsData> saleAdapter;
    BaseQuickAdapter<GoodsData> newAdapter;

    private void setupLists() {
        // Three columns per row; the same layout manager setup is repeated for the new-goods grid
        // below.
        GridLayoutManager saleGrid = new GridLayoutManager(activity, 3);
        binding.recyclerviewSale.setLayoutManager(saleGrid);
        saleAdapter = new BaseQuickAdapter<GoodsData>(R.layout.item_category_goods) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                // Each bound row gets a fresh view model wrapping its GoodsData, so the layout
                // reads the picture and price from GoodsItemViewModel.
                final GoodsData goodsData = mData.get(position);
                GoodsItemViewModel viewModel = new GoodsItemViewModel(goodsData);
                holder.setViewModel(viewModel);
                // Only the sale grid installs a click handler; items in the new-goods grid do
                // nothing when tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order call needs a logged-in user, so a logged-out tap only opens
                        // login and stops there.
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.toLogin(activity);
                            return;
                        }
                        // When the package is missing, the user sees a toast and the goods' tblink
                        // is opened with a plain VIEW intent, so it is handled outside the app
                        // instead of creating an order.
                        if (!AppUtils.isAppInstalled(activity, "com.taobao.taobao")) {
                            ToastUtils.show(activity, "请先安装淘宝客户端");
                            Intent i = new Intent();
                            i.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(goodsData.getTblink());
                            i.setData(content_url);
                            startActivity(i);
                            return;
                        }
                        // An order is created for the goods id first; the dialog shows and hides
                        // through the LoadingListener while the request runs.
                        ApiClient.getInstance().getApiService().createOrder(goodsData.getId()).compose(RxUtils.bindLifecycle(CategoryContentFragment.this))
                                .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
                                    @Override
                                    public void showLoading() {
                                        showDialog();
                                    }

                                    @Override
                                    public void hideLoading() {
                                        dismissDialog();
                                    }
                                }) {
                                    @Override
                                    public void onSuccess(BaseResult baseResult) {
                                        // Only after the order call succeeds is the item's
                                        // aliClick text placed on the clipboard and the app
                                        // launched, so a failed request leaves the clipboard
                                        // unchanged.
                                        String aliClick = goodsData.getAliClick();
                                        ClipboardUtil.setClipboardText(activity, aliClick);
                                        AppHelper.openApp(activity, "com.taobao.taobao", "请先安装淘宝客户端");
                                    }
                                });
                    }
                });
            }

        };
        binding.recyclerviewSale.setAdapter(saleAdapter);

        GridLayoutManager newGrid = new GridLayoutManager(activity, 3);
        binding.recyclerviewNew.setLayoutManager(newGrid);
        // Uses the same item layout and view model as the sale grid but binds no click action.
        newAdapter = new BaseQuickAdapter<GoodsData>(R.layout.item_category_goods) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                final GoodsData goodsData = mData.get(position);
                GoodsItemViewModel viewModel = new GoodsItemViewModel(goodsData);
                holder.setViewModel(viewModel);
            }
        };
        binding.recyclerviewNew.setAdapter(newAdapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both "more" buttons open the search screen for the current category and differ only in
        // the sort key passed: "sale" here and "new" below.
        RxUtils.clicks(binding.btnSaleMore)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        SearchParameters searchParameters = new SearchParameters();
                        searchParameters.setCid(categoryId);
                        searchParameters.setSortKey("sale");
                        openSearch(searchParameters);
                    }
                });
        RxUtils.clicks(binding.btnNewMore)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        SearchParameters searchParameters = new SearchParameters();
                        searchParameters.setCid(categoryId);
                        searchParameters.setSortKey("new");
                        openSearch(searchParameters);
                    }
                });
        // The ad view's tag holds the AdData set by the last successful banner load; until then
        // the tag is null and a tap is ignored.
        RxUtils.clicks(binding.ivAd)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        Object adObject = binding.ivAd.getTag();
                        if (adObject != null) {
                            final AdData adData = (AdData) adObject;
                            int openType = adData.getOpenType();
                            // Open type 1 opens the ad's URL in WebActivity; type 2 follows the
                            // same login, install and order steps as a sale item; any other value
                            // does nothing.
                            switch (openType) {
                                case 1:
                                    Intent intent = new Intent(activity, WebActivity.class)
                                            .putExtra("url", adData.getUrl());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    if (!LoginHelper.isLoggedIn()) {
                                        LoginHelper.toLogin(activity);
                                        return;
                                    }
                                    // Unlike the goods click, a missing package here only shows
                                    // the toast and opens no link.
                                    if (!AppUtils.isAppInstalled(activity, "com.taobao.taobao")) {
                                        ToastUtils.show(activity, "请先安装淘宝客户端");
                                        return;
                                    }
                                    // The order is created for the ad's product id; on success its
                                    // taoKouLing text, not an aliClick, is copied before launching
                                    // the app.
                                    ApiClient.getInstance().getApiService().createOrder(adData.getProductid()).compose(RxUtils.bindLifecycle(CategoryContentFragment.this))
                                            .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
                                                @Override
                                                public void showLoading() {
                                                    showDialog();
                                                }

                                                @Override
                                                public void hideLoading() {
                                                    dismissDialog();
                                                }
                                            }) {
                                                @Override
                                                public void onSuccess(BaseResult baseResult) {
                                                    String taoKouLing = adData.getTaoKouLing();
                                                    ClipboardUtil.setClipboardText(activity, taoKouLing);
                                                    AppHelper.openApp(activity, "com.taobao.taobao", "请先安装淘宝客户端");
                                                }
                                            });
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * A null argument is replaced by an empty SearchParameters, so the search screen always
     * receives a parcelable. The category name comes from the field set by the last
     * loadCategoryContent call.
     */
    public void openSearch(SearchParameters searchParameters){
        if (searchParameters == null) {
            searchParameters = new SearchParameters();
        }

        // The isFromCategory flag and the category name travel with the parameters so the search
        // screen can tell where it was opened from.
        Intent intent = new Intent(activity, SearchDetailActivity.class)
                .putExtra("searchParameters", PG.createParcelable(searchParameters))
                .putExtra("isFromCategory",true)
                .putExtra("categoryName",categoryName);
        startActivity(intent);
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    ArrayList<GoodsData> goodsList = new ArrayList<>();

    /**
     * Set only by loadCategoryContent; it stays 0 and null until the first load and is read by
     * refresh, the "more" buttons and openSearch.
     */
    int categoryId;
    String categoryName;
    /**
     * Stores the category first so that later refreshes and searches use it. It then merges the
     * new-goods, sale-goods and banner requests; their responses can arrive in any order, and
     * onSuccess handles each one separately as it comes. Each request is composed with this
     * fragment's lifecycle binding before the merge.
     */
    public void loadCategoryContent(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        // Jumps the scroll view back to the top so that switching category does not leave the user
        // partway down the old content.
        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);

//        不显示loading
        Observable.merge(ApiClient.getInstance().getApiService().searchGoodsByNew(1, 6, categoryId, 0).compose(RxUtils.bindLifecycle(this)),
                ApiClient.getInstance().getApiService().searchGoodsBySale(1, 6, categoryId, 0).compose(RxUtils.bindLifecycle(this)),
                ApiClient.getInstance().getApiService().getCategoryBanners(categoryId).compose(RxUtils.bindLifecycle(this)))
                .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            // This hook is used only to end the pull-to-refresh animation, so a reload started by
            // a category change also calls refreshComplete.
            @Override
            public void hideLoading() {
                binding.ptrFrame.refreshComplete();
            }
        }) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The three responses share one subscriber, so the runtime type decides the
                // target: GoodsResultNew fills the new grid, GoodsResultSale fills the sale grid
                // and AdResult fills the banner.
                if (baseResult instanceof GoodsResultNew) {
                    List<GoodsData> goodsList = ((GoodsResult) baseResult).getData();
                    newAdapter.setNewData(goodsList);
                } else if (baseResult instanceof GoodsResultSale) {
                    List<GoodsData> goodsList = ((GoodsResult) baseResult).getData();
                    saleAdapter.setNewData(goodsList);
                } else if (baseResult instanceof AdResult) {
                    List<AdData> adDataList = ((AdResult) baseResult).getData();
                    // Only the first ad is shown; an empty or null list leaves the previous image
                    // and tag in place.
                    if (adDataList != null && adDataList.size() > 0) {
                        AdData adData = adDataList.get(0);
                        ImageLoader.loadImage(binding.ivAd, adData.getImage());
                        binding.ivAd.setTag(adData);
                    }
                }
            }
        });
    }

}
