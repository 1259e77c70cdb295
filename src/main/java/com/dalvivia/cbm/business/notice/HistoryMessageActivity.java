/*
 * Shows a paged list of past push messages, fetched 30 at a time. Pull-to-refresh and the first
 * screen load call loadFirstPage, and the adapter's load-more trigger calls loadNextPage. Both
 * methods share pageIndex, which holds the page the next request asks for; it only advances after
 * a full page of 30 arrives, and any shorter page turns load-more off. Tapping a row opens a web
 * page or the wish screen, chosen by the item's type and jump fields.
 */
package com.dalvivia.cbm.business.notice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.wish.WishActivity;
import com.dalvivia.cbm.databinding.ActivityHistoryPushBinding;
import com.dalvivia.cbm.model.HistoryPushData;
import com.dalvivia.cbm.model.HistoryPushResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 推送消息历史
 */

public class HistoryMessageActivity extends BaseActivity {
    ActivityHistoryPushBinding binding;

    BaseQuickAdapter<HistoryPushData> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and initRecyclerView run, because both reach
        // their views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_push);

        initData();

        initRecyclerView();

        // A pull starts only when the list cannot scroll further up, and every refresh restarts
        // from page one.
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

        // Runs after initRecyclerView because the success handler writes into the adapter.
        loadFirstPage();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.layoutActionbar.tvTitle.setText("推送消息");
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .showLastDivider()
                .colorResId(R.color.background)
                .size(10)
                .build());

        adapter = new BaseQuickAdapter<HistoryPushData>(R.layout.item_history_push) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                // The last row hides its divider line with INVISIBLE, so the row keeps its height.
                // Rows are recycled, so the else branch must turn the line back on for a view that
                // was last shown at the bottom.
                if (position == mData.size() - 1) {
                    holder.itemView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.line).setVisibility(View.VISIBLE);
                }

                final HistoryPushData data = mData.get(position);
                HistoryPushViewModel viewModel = new HistoryPushViewModel(data);
                holder.setViewModel(viewModel);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = data.getType();
                        // Type "1" opens the item's URL in a web view titled with the item's
                        // title. Type "2" with jump "wish" opens the wish screen. Any other
                        // combination does nothing on tap.
                        if (type.equals("1")) {//webview
                            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                            intent.putExtra("title", data.getTitle());
                            intent.putExtra("url", data.getUrl());
                            startActivity(intent);
                        } else if (type.equals("2")) {//打开已有页面

                            if (data.getJump().equals("wish")) {
                                Intent intent = new Intent(HistoryMessageActivity.this, WishActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }

        };
        // Fires when the list scrolls to its end while load-more is enabled; the success handlers
        // below decide whether it stays enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 1-based page number for the next request. loadFirstPage sets it to 1, and it goes up by one
     * after each page that holds 30 or more items.
     */
    private int pageIndex = 1;

    private void loadFirstPage() {
        pageIndex = 1;

        ApiClient.getInstance().getApiService()
                .getHistoryPushMessages(pageIndex, 30)
                .compose(RxUtils.<HistoryPushResult>bindLifecycle(this))
                .subscribe(new ApiSubscriber<HistoryPushResult>(new LoadingCallback(this) {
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
                        // Ending the load clears both the dialog and the pull-to-refresh spinner,
                        // so a failed refresh does not leave the header stuck open.
                        dismissDialog();
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(HistoryPushResult historyPushResult) {
                        List<HistoryPushData> list = historyPushResult.getData();
                        // setNewData replaces everything shown, so a refresh drops pages loaded
                        // earlier.
                        adapter.setNewData(list);
                        // A full page means more may exist. For example, 30 items move pageIndex
                        // from 1 to 2, so the next scroll asks for page 2. With 12 items, or a
                        // null list, load-more is switched off.
                        if (list != null && list.size() >= 30) {
                            adapter.openLoadMore(30, true);
                            pageIndex++;
                        } else {
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }


    private void loadNextPage() {
        // Asks for the current pageIndex without resetting it, so it continues from the last full
        // page loaded.
        ApiClient.getInstance().getApiService()
                .getHistoryPushMessages(pageIndex, 30)
                .compose(RxUtils.<HistoryPushResult>bindLifecycle(this))
                .subscribe(new ApiSubscriber<HistoryPushResult>(new LoadingCallback(this) {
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
                    public void onSuccess(HistoryPushResult historyPushResult) {
                        List<HistoryPushData> list = historyPushResult.getData();
                        if (list != null) {
                            // Appends to what is already shown, unlike setNewData in
                            // loadFirstPage.
                            adapter.addData(list);
                            // Uses the same 30-item threshold as the first page. A short page is
                            // the last one and stops further load-more calls.
                            if (list.size() >= 30) {
                                adapter.setLoadMoreEnabled(true);
                                pageIndex++;
                            } else {
                                adapter.setLoadMoreEnabled(false);
                            }
                        } else {
                            // A null list is treated as the end of the history.
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }
}
