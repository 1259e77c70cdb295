/*
 * Lists one section's goods 30 at a time, with pull-to-refresh and load-more. The page field is
 * the state shared between requests. loadPage(true) resets it to 1 and replaces the list, while
 * loadPage(false) asks for the page after the last full one and appends it. The pull handler, the
 * first load in onCreate and the adapter's load-more listener all go through loadPage.
 */
package com.dalvivia.cbm.business.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.databinding.ActivitySectionSpecialBinding;
import com.dalvivia.cbm.databinding.NoSearchResultBinding;
import com.dalvivia.cbm.helper.GoodsClickHelper;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * One section of the recommend tab (opened from its four shortcuts): the section's goods, 30 a
 * page, with pull-to-refresh and load-more. Extras: "index" (one of the TYPE_ values, sent as the
 * goods list's tab index: 0 recommended, 1 newest, 2 best selling, 3 all) and "title".
 */
public class SpecialSectionActivity extends BaseActivity {

    /**
     * These values are sent unchanged as the third argument of getProducts.
     */
    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_HOT = 2;
    public static final int TYPE_NONE = 3;

    ActivitySectionSpecialBinding binding;
    GoodsAdapter adapter;
    int index;
    /**
     * The next page to request. It starts at 1, is reset by each first load and moves on only
     * after a full page.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_section_special);
        // Without the extra, the section falls back to TYPE_NONE (3, all goods).
        index = getIntent().getIntExtra("index", TYPE_NONE);

        RxUtils.clicks(binding.actionBar.ivBack).subscribe(backPressedAction);
        binding.actionBar.tvTitle.setText(getIntent().getStringExtra("title"));

        setupRecyclerView();
        setupRefreshHeader(this, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content can be pulled down, that is, when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPage(true);
            }
        });
        // The first load goes through the same path as a pull-to-refresh.
        loadPage(true);
    }

    private void setupRecyclerView() {
        adapter = new GoodsAdapter(R.layout.item_home_normal_new) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                GoodsData goodsData = mData.get(position);
                // Each row gets a fresh view model that carries this section's index along with
                // its goods.
                holder.setViewModel(new GoodsItemViewModel(goodsData, index));
                holder.itemView.setOnClickListener(GoodsClickHelper.createClickListener(SpecialSectionActivity.this, goodsData));
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is inflated against the list's parent without being attached, so it gets
        // fitting layout params. The adapter shows it when there are no goods.
        NoSearchResultBinding emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_no_search_result, (ViewGroup) binding.recyclerView.getParent(), false);
        emptyBinding.tvContent.setText("商品空空如也");
        adapter.setEmptyView(emptyBinding.getRoot());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the current page, which onSuccess has already moved past the
                // last full one.
                loadPage(false);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * A first page replaces the list, a later one is appended; only a full page of 30 moves on to
     * the next page and keeps load-more open.
     */
    private void loadPage(final boolean first) {
        if (first) {
            page = 1;
        }
        ApiClient.getInstance().getApiService().getProducts(page, 30, index)
                .compose(RxUtils.<GoodsResult>bindLifecycle(this))
                .subscribe(new ApiSubscriber<GoodsResult>(new LoadingCallback(this) {
                    @Override
                    public void onRequestDone() {
                        adapter.setLoadMoreEnabled(true);
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                        // The pull-to-refresh header is closed here when loading ends.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(GoodsResult result) {
                        List<GoodsData> data = result.getData();
                        // A null list counts as not full. For example, 30 goods make a full page:
                        // page goes from 1 to 2 and load-more stays open. 12 goods are not full:
                        // page stays where it is and load-more is turned off.
                        boolean full = data != null && data.size() >= 30;
                        if (first) {
                            // A first page replaces whatever the list held before.
                            adapter.setNewData(data);
                            if (full) {
                                adapter.openLoadMore(30, true);
                            } else {
                                adapter.setLoadMoreEnabled(false);
                            }
                        } else {
                            // A null later page adds nothing, and it is not full, so load-more is
                            // closed.
                            if (data != null) {
                                adapter.addData(data);
                            }
                            adapter.setLoadMoreEnabled(full);
                        }
                        if (full) {
                            // The page moves on only after a full page, so the next load-more does
                            // not skip goods.
                            page++;
                        }
                    }
                });
    }
}
