/*
 * Shows one paged list of fans: first-level when the index argument is 0, second-level otherwise,
 * loading 30 users per request. loadFirstPage runs on view creation and on pull-to-refresh, resets
 * pageNum to 1, and replaces the adapter's data. The adapter's load-more callback runs
 * loadNextPage, which appends. pageNum is shared by both loaders and advances only after a full
 * page of 30; load-more stays enabled only while pages come back full. Each row binds a
 * FansItemViewModel, and its chat button opens a one-to-one chat with that user.
 */
package com.dalvivia.cbm.business.user.fans;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.chat.ChatActivity;
import com.dalvivia.cbm.databinding.FansListFragmentBinding;
import com.dalvivia.cbm.model.UserData;
import com.dalvivia.cbm.model.UserListResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;
import com.tencent.TIMConversationType;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import rx.Observable;

public class FansListFragment extends BaseFragment {

    FansListFragmentBinding binding;
    /**
     * The next page to request, counted from 1; both loaders read it, and a full page moves it on
     * by one.
     */
    int pageNum = 1;
    /**
     * Copied from the arguments in onCreate; it stays 0, the first-level list, when no arguments
     * were set.
     */
    int index;
    BaseQuickAdapter<UserData> adapter;

    public static FansListFragment newInstance() {
        return new FansListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fans_list, container, false);
        // The list and its adapter are built before the first load, so the adapter exists when the
        // reply arrives.
        initListener();
        initRecyclerView();
        setupRefreshHeader(activity, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Refresh is allowed only when the content can be pulled down, that is, when it is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frameLayout) {
                loadFirstPage();
            }
        });
        loadFirstPage();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration divider = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(activity)
                .showLastDivider()
                .colorResId(R.color.background)
                .size(10)
                .build();
        binding.recyclerview.addItemDecoration(divider);
        adapter = new BaseQuickAdapter<UserData>(R.layout.item_fans_list) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                final UserData item = mData.get(position);
                // This fragment's index is passed in so that each row styles itself as a first- or
                // second-level fan.
                holder.setViewModel(new FansItemViewModel(item, index));
                View btnChat = holder.itemView.findViewById(R.id.btn_chat);
                btnChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        // The chat screen receives the user id as a string, the C2C conversation
                        // type, and the user's nickname and image.
                        intent.putExtra("identify", String.valueOf(item.getUserid()));
                        intent.putExtra("type", TIMConversationType.C2C);
                        intent.putExtra("nickName", item.getNickname());
                        intent.putExtra("headImg", item.getUserImg());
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
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setAdapter(adapter);
    }

    // Index 0 lists first-level fans, any other index second-level fans
    private void loadFirstPage() {
        // A refresh always restarts from page 1, whatever page the list had reached.
        pageNum = 1;
        Observable<UserListResult> observable;
        if (index == 0) {
            observable = ApiClient.getInstance()
                    .getApiService()
                    .getFansOne(pageNum, 30)
                    .compose(RxUtils.bindLifecycle(this));
        } else {
            observable = ApiClient.getInstance()
                    .getApiService()
                    .getFansTwo(pageNum, 30)
                    .compose(RxUtils.bindLifecycle(this));
        }
        observable.subscribe(new ApiSubscriber<UserListResult>(
                new LoadingCallback(activity) {
                    @Override
                    public void onRequestDone() {
                        // The LoadingCallback's onRequestDone turns load-more back on; onSuccess
                        // sets it from the size of the reply.
                        adapter.setLoadMoreEnabled(true);
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {
                        // Only the end of loading is handled, and it closes the pull-to-refresh
                        // header.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
            @Override
            public void onSuccess(UserListResult result) {
                List<UserData> data = result.getData();
                adapter.setNewData(data);
                // For example, 30 users open load-more and move pageNum to 2 for the next request,
                // while 29 users or a null list turn load-more off.
                if (data != null && data.size() >= 30) {
                    adapter.openLoadMore(30, true);
                    pageNum++;
                } else {// 没有更多
                    adapter.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * Picks the same endpoint as loadFirstPage from index, but uses pageNum as it stands without
     * resetting it.
     */
    private void loadNextPage() {
        Observable<UserListResult> observable;
        if (index == 0) {
            observable = ApiClient.getInstance()
                    .getApiService()
                    .getFansOne(pageNum, 30)
                    .compose(RxUtils.bindLifecycle(this));
        } else {
            observable = ApiClient.getInstance()
                    .getApiService()
                    .getFansTwo(pageNum, 30)
                    .compose(RxUtils.bindLifecycle(this));
        }


        observable.subscribe(new ApiSubscriber<UserListResult>(
                new LoadingCallback(activity) {
                    @Override
                    public void onRequestDone() {
                        adapter.setLoadMoreEnabled(true);
                    }
                },
                new LoadingListener() {
                    // Both loading hooks are empty, so appending shows neither a dialog nor the
                    // refresh header.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                }) {
            @Override
            public void onSuccess(UserListResult result) {
                List<UserData> data = result.getData();
                // A null list is treated like a short page: nothing is appended and load-more is
                // turned off.
                if (data != null) {
                    adapter.addData(data);
                    // For example, after pages 1 and 2 came back full, pageNum is 3; a reply of 10
                    // users is appended, load-more ends, and pageNum stays at 3.
                    if (data.size() >= 30) {
                        adapter.setLoadMoreEnabled(true);
                        pageNum++;
                    } else {// 没有更多
                        adapter.setLoadMoreEnabled(false);
                    }
                } else {
                    adapter.setLoadMoreEnabled(false);
                }
            }
        });
    }
}
