/*
 * Shows one tab's paged list of promotion orders, fetched 30 at a time, for the tab position given
 * in the "index" argument. The first page loads when the view is created and again on each
 * pull-to-refresh. loadFirstPage resets page and replaces the list, while the adapter's load-more
 * calls loadNextPage, which appends. page is advanced only after a full page of 30 arrives, and a
 * shorter or null page turns load-more off.
 */
package com.dalvivia.cbm.business.user.promote;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.user.order.OrderDataViewModel;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.databinding.FansOrderListFragmentBinding;
import com.dalvivia.cbm.databinding.NoSearchResultBinding;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.cbm.model.OrderListResult;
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

public class FansOrderFragment extends BaseFragment {
    FansOrderListFragmentBinding binding;

    public static FansOrderFragment newInstance() {
        return new FansOrderFragment();
    }

    BaseQuickAdapter<OrderData> orderAdapter;

    /**
     * Page number for the next request, counted from 1; reset by loadFirstPage and raised by one
     * after each full page.
     */
    int page = 1;
    /**
     * Tab position from the arguments, 0 if none were set; passed to every list request and to
     * each row's view model.
     */
    int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fans_order_list, container, false);
        initListener();
        initRecyclerView();
        // Refresh is allowed only when PtrDefaultHandler finds the list scrolled to its top; a
        // pull then reloads from page 1.
        setupRefreshHeader(activity, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });
        // Runs each time the view is created, so a recreated view fetches page 1 again.
        loadFirstPage();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        // Gaps of 10 in the background color between rows, including one after the last row.
        binding.recyclerview.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(activity).showLastDivider()
                .colorResId(R.color.background)
                .size(10)
                .build());

        orderAdapter = new BaseQuickAdapter<OrderData>(R.layout.item_fans_order) {
            @Override
            protected void convert(SuperViewHolder helper, int position) {
                OrderData data = mData.get(position);
                // Each row is bound through a view model that also receives the tab index.
                helper.setViewModel(new OrderDataViewModel(data, index));
            }
        };

        // The adapter calls this when the user reaches the end of the list while load-more is
        // enabled.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        binding.recyclerview.setHasFixedSize(true);

        // Inflated against the RecyclerView's parent without attaching, so it takes that parent's
        // layout params; the adapter shows it when the list has no rows.
        NoSearchResultBinding noSearchResultBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.layout_no_search_result, (ViewGroup) binding.recyclerview.getParent(), false);
        noSearchResultBinding.tvContent.setText("订单空空如也");
        orderAdapter.setEmptyView(noSearchResultBinding.getRoot());
        binding.recyclerview.setAdapter(orderAdapter);
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        // A refresh starts over from page 1, whatever was loaded before.
        page = 1;
        ApiClient.getInstance().getApiService().getPromoteList(index, page, 30)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<OrderListResult>(new LoadingCallback(activity) {
                    @Override
                    public void onRequestDone() {
                        orderAdapter.setLoadMoreEnabled(true);
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                        // The pull-to-refresh header is the only loading indicator here; closing
                        // it when the request ends also covers the initial load, which shows no
                        // dialog.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(OrderListResult result) {
                        // setNewData replaces the whole list, so a refresh drops previously
                        // appended pages. With 30 or more rows there may be more, so load-more
                        // opens and page moves to 2; fewer rows means this was the last page.
                        List<OrderData> data = result.getData();
                        orderAdapter.setNewData(data);
                        if (data != null && data.size() >= 30) {
                            orderAdapter.openLoadMore(30, true);
                            page++;
                        } else {
                            orderAdapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }


    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Uses page as left after the last full page, so after a first page of 30 rows it asks for
        // page 2.
        ApiClient.getInstance().getApiService().getPromoteList(index, page, 30)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<OrderListResult>(new LoadingCallback(activity) {
                    @Override
                    public void onRequestDone() {
                        orderAdapter.setLoadMoreEnabled(true);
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
                    public void onSuccess(OrderListResult result) {
                        List<OrderData> data = result.getData();
                        // Rows are appended. A full page of 30 advances page for the next call,
                        // while a shorter or null page ends load-more. For example, pages of 30
                        // and then 12 rows give 42 rows and no further requests.
                        if (data != null) {
                            orderAdapter.addData(data);
                            if (data.size() >= 30) {
                                orderAdapter.setLoadMoreEnabled(true);
                                page++;
                            } else {
                                orderAdapter.setLoadMoreEnabled(false);
                            }
                        } else {
                            orderAdapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }

}
