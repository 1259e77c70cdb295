/*
 * Shows one paged, pull-to-refresh list of orders, selected by the "index" argument. The index is
 * sent with every request and passed to each row's view model. The first page loads when the view
 * is created, on a pull, and whenever a "tag_order_list_refresh" or "tag_appeal_list_refresh"
 * event arrives. loadNextPage appends a page when the adapter asks for more, and both loaders
 * share pageNum. Tapping a row opens OrderDetailActivity with that order.
 */
package com.dalvivia.cbm.business.user.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.databinding.FragmentOrderContentBinding;
import com.dalvivia.cbm.databinding.NoSearchResultBinding;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.cbm.model.OrderListResult;
import com.dalvivia.common.event.EventSubscriber;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class OrderContentFragment extends BaseFragment {
    FragmentOrderContentBinding binding;
    BaseQuickAdapter<OrderData> adapter;

    /**
     * Selects which order list this fragment shows; it is sent as the first argument of getOrders.
     */
    int index;
    /**
     * The next page to request. It is reset to 1 by loadFirstPage and goes up only after a full
     * page of 30.
     */
    int pageNum = 1;

    /**
     * Sets no arguments, so index stays 0 unless the caller sets arguments before onCreate.
     */
    public static OrderContentFragment newInstance() {
        return new OrderContentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so an absent "index" selects list
            // 0.
            index = bundle.getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (FragmentOrderContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_content, container, false);

        // initRecyclerView must create the adapter before loadFirstPage runs below, since its
        // callbacks write into the adapter.
        initListener();

        initRecyclerView();

        initView();

        setupRefreshHeader(activity, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadFirstPage();
            }
        });

        // Runs each time the view is created, so a fragment whose view is rebuilt fetches page 1
        // again.
        loadFirstPage();

        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        // Draws a 16-unit divider between rows, and one after the last row.
        binding.recyclerview.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(activity).showLastDivider().colorResId(R.color.background).size(16).build());

        adapter = new BaseQuickAdapter<OrderData>(R.layout.item_order_new) {
            @Override
            protected void convert(SuperViewHolder personalHolder, int position) {
                OrderData orderData = mData.get(position);
                // The fragment's index is passed on so each row is built for the list it belongs
                // to.
                OrderDataViewModel viewModel = new OrderDataViewModel(orderData, OrderContentFragment.this.index);
                personalHolder.setViewModel(viewModel);

                personalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderContentFragment.this.activity, OrderDetailActivity.class);
                        // OrderDetailActivity reads this back with
                        // getParcelableExtra("orderData").
                        intent.putExtra("orderData", PG.createParcelable(orderData));
                        startActivity(intent);
                    }
                });
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        NoSearchResultBinding noSearchResultBinding = (NoSearchResultBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_no_search_result,
                (ViewGroup) binding.recyclerview.getParent(), false);
        noSearchResultBinding.tvContent.setText("订单空空如也~");
        adapter.setEmptyView(noSearchResultBinding.getRoot());

        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();

        // 订单
        subscribeEventWithCallback("tag_order_list_refresh", String.class, new EventSubscriber.EventCallback() {
            @Override
            public void call(Object object) {
                refreshList((String) object);
            }

            public void refreshList(String tag) {
                loadFirstPage();
            }
        });
        // 用户申诉
        subscribeEventWithCallback("tag_appeal_list_refresh", String.class, new EventSubscriber.EventCallback() {
            @Override
            public void call(Object object) {
                refreshList((String) object);
            }

            public void refreshList(String tag) {
                loadFirstPage();
            }
        });
    }

    /**
     * Fetches page 1 of this fragment's list and replaces the rows. Example: 30 orders come back,
     * so load-more opens and pageNum becomes 2. If fewer than 30 come back, or the data is null,
     * load-more is turned off.
     */
    private void loadFirstPage() {
        pageNum = 1;
        ApiClient.getInstance()
                .getApiService()
                .getOrders(index, pageNum, 30)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<OrderListResult>(new LoadingCallback(activity) {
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
                        // Ends the pull-to-refresh animation whether or not a pull started the
                        // load.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(OrderListResult data) {
                        List<OrderData> orderDatas = data.getData();
                        adapter.setNewData(orderDatas);
                        if (orderDatas == null || orderDatas.size() < 30) {
                            adapter.setLoadMoreEnabled(false);
                        } else {
                            adapter.openLoadMore(30, true);
                            pageNum++;
                        }
                    }
                });
    }

    /**
     * Appends the page that pageNum points to, with no loading indicator. Example: page 2 returns
     * 30 orders, so pageNum becomes 3. If it returns 5, or null, load-more turns off.
     */
    private void loadNextPage() {
        ApiClient.getInstance()
                .getApiService()
                .getOrders(index, pageNum, 30)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<OrderListResult>(new LoadingCallback(activity) {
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
                    }
                }) {
                    @Override
                    public void onSuccess(OrderListResult data) {
                        List<OrderData> orderDatas = data.getData();
                        if (orderDatas != null) {
                            adapter.addData(orderDatas);
                            if (orderDatas.size() < 30) {
                                adapter.setLoadMoreEnabled(false);
                            } else {
                                adapter.setLoadMoreEnabled(true);
                                pageNum++;
                            }
                        } else {
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }
}
