/*
 * Drives the wish list screen without being a platform fragment; it holds a Context and an
 * RxLifecycle provider instead. onCreateView inflates the layout into a container, while
 * bindActivityView makes it an activity's content, and both end with the same setup and a
 * first-page load. Wishes come from the API 30 per page into a BaseQuickAdapter. loadFirstPage
 * resets the shared pageIndex, and loadNextPage, started by the adapter's load-more hook, advances
 * it. Deleting one wish, deleting all and marking all read are API calls whose success updates the
 * adapter or reloads it.
 */
package com.dalvivia.cbm.business.wish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.databinding.EmptyViewWishBinding;
import com.dalvivia.cbm.databinding.FragmentWishBinding;
import com.dalvivia.cbm.helper.DialogHelper;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.WishData;
import com.dalvivia.cbm.model.WishResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.callback.RequestErrorHandler;
import com.dalvivia.cbm.loading.LoadingDialogPresenter;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.ptrcustomheader.PtrHeaderView;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import rx.functions.Action1;

public class WishListFragment{
    FragmentWishBinding binding;
    BaseQuickAdapter<WishData> adapter;
    WishListViewModel viewModel;
    protected Context context;
    /**
     * Every API subscription is bound to this provider through RxUtils.bindLifecycle.
     */
    protected com.trello.rxlifecycle.LifecycleProvider lifecycleProvider;
    protected LoadingDialogPresenter loadingDialog;
    protected RequestErrorHandler requestHelper;

    /**
     * This is the next page to request. loadFirstPage sets it to 1 and each full page of 30
     * advances it, so after a full first page loadNextPage asks for page 2.
     */
    int pageIndex = 1;

    public WishListFragment(Context context, com.trello.rxlifecycle.LifecycleProvider lifecycleProvider) {
        this.context = context;
        // Error handling and the loading dialog used by deleteWish, deleteAllWishes and
        // markAllRead are both built from this context.
        this.requestHelper = new RequestErrorHandler(context);
        this.loadingDialog = new LoadingDialogPresenter(context);
        this.lifecycleProvider = lifecycleProvider;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_wish,container,false);
        // A new view model is created on each call. initListeners and initRecyclerView need the
        // binding, and loadFirstPage needs the adapter that initRecyclerView creates, so this
        // order must be kept.
        viewModel = new WishListViewModel();
        binding.setWish(viewModel);
        initListeners();
        initRecyclerView();
        // A pull is allowed only when PtrDefaultHandler finds the content scrolled to its top, and
        // each pull reloads page 1.
        setupPullToRefresh(context, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });
        loadFirstPage();
        return binding.getRoot();
    }

    /**
     * Does the same setup as onCreateView, except that the layout becomes the activity's whole
     * content and no view is returned.
     */
    protected void bindActivityView(Activity activity, Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(activity,R.layout.fragment_wish);
        viewModel = new WishListViewModel();
        binding.setWish(viewModel);
        initListeners();
        initRecyclerView();
        setupPullToRefresh(context, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });
        loadFirstPage();
    }

    protected void setupPullToRefresh(Context context,PtrFrameLayout ptrfreshleayout,PtrHandler ptrHandler) {
        // The header is both shown and registered as a UI handler, so it follows the progress of
        // the pull.
        PtrHeaderView header = new PtrHeaderView(context);
        ptrfreshleayout.setHeaderView(header);
        ptrfreshleayout.addPtrUIHandler(header);
        // Horizontal drags don't start a pull, and 0.2 is the ratio of the header height passed to
        // setRatioOfHeaderHeightToRefresh.
        ptrfreshleayout.disableWhenHorizontalMove(true);
        ptrfreshleayout.setPtrHandler(ptrHandler);
        ptrfreshleayout.setRatioOfHeaderHeightToRefresh(0.2f);
    }

    private void initRecyclerView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).showLastDivider().colorResId(R.color.background).size(10).build());
        // Each bind wraps the row's WishData in a new WishItemViewModel.
        adapter = new BaseQuickAdapter<WishData>(R.layout.item_wish) {
            @Override
            protected void convert(SuperViewHolder holder, final int position) {
                final WishData wishData = mData.get(position);
                final WishItemViewModel itemViewModel = new WishItemViewModel(wishData);
                holder.setViewModel(itemViewModel);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The update flag is cleared on the local record so the row's marker hides
                        // at once. The detail screen then opens with the wish id and the position
                        // captured when the row was bound.
                        itemViewModel.setUpdateFlag(0);
                        Intent intent = new Intent(WishListFragment.this.context,WishDetailActivity.class);
                        intent.putExtra("id",wishData.getId());
                        intent.putExtra("position",position);
                        WishListFragment.this.context.startActivity(intent);
                    }
                });
            }
        };
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view,final int position) {
                DialogHelper.createBuilder(context)
                        .content("删除该条愿望吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                dialog.dismiss();
                                deleteWish(position);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press. The wish is deleted only after the user
                // confirms in the dialog.
                return true;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // The recycler's parent is used only to resolve layout params; the view is not attached
        // but handed to the adapter through setEmptyView.
        EmptyViewWishBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_empty_view_wish,(ViewGroup)binding.recyclerView.getParent(),false);
        emptyViewBinding.addWishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(context);
                }else {
                    Intent intent = new Intent(context,WishAddActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        adapter.setEmptyView(emptyViewBinding.getRoot());
        // updateEmptyView runs again whenever the adapter reports a data change.
        adapter.setOnDataChangedListener(new BaseQuickAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                updateEmptyView();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    public void updateEmptyView(){
        if (CollectionUtils.isEmpty(adapter.getData())){
            // The layout's own add button hides while the list is empty, and the empty view
            // carries a separate add button that opens the same screen.
            binding.addWishButton.setVisibility(View.GONE);
        }else {
            binding.addWishButton.setVisibility(View.VISIBLE);
        }
    }

    private void deleteWish(final int position){
        // The id is read before the request is sent. On success the row at the same position is
        // removed locally, and the list is not fetched again.
        long id = adapter.getItem(position).getId();
        ApiClient.getInstance().getApiService().deleteWish(Long.valueOf(id))
                .compose(RxUtils.<BaseResult>bindLifecycle(lifecycleProvider))
                .subscribe(new ApiSubscriber<BaseResult>(requestHelper,new LoadingListener() {
                    @Override
                    public void showLoading() {
                        loadingDialog.showDialog();
                    }

                    @Override
                    public void hideLoading() {
                        loadingDialog.dismissDialog();
                    }
                }) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // The list changes only on success; a failed call goes to requestHelper
                        // and the row stays.
                        adapter.remove(position);
                    }
                });
    }

    private void deleteAllWishes(){
        // Sends null in place of an id, and on success clears the whole local list without a
        // reload.
        ApiClient.getInstance().getApiService().deleteWish(null)
                .compose(RxUtils.<BaseResult>bindLifecycle(lifecycleProvider))
                .subscribe(new ApiSubscriber<BaseResult>(requestHelper,new LoadingListener() {
                    @Override
                    public void showLoading() {
                        loadingDialog.showDialog();
                    }

                    @Override
                    public void hideLoading() {
                        loadingDialog.dismissDialog();
                    }
                }) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        adapter.clear();
                    }
                });
    }

    private void markAllRead(){
        // Also sends null in place of an id, then reloads page 1 on success so every row is
        // fetched again.
        ApiClient.getInstance().getApiService().markWishRead(null)
                .compose(RxUtils.<BaseResult>bindLifecycle(lifecycleProvider))
                .subscribe(new ApiSubscriber<BaseResult>(requestHelper,new LoadingListener() {
                    @Override
                    public void showLoading() {
                        loadingDialog.showDialog();
                    }

                    @Override
                    public void hideLoading() {
                        loadingDialog.dismissDialog();
                    }
                }) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        loadFirstPage();
                    }
                });
    }

    protected void initListeners() {
        RxUtils.clicks(binding.actionbarWish.ivLeft)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.toLogin(context);
                        }else {
                            // A new bottom sheet is built on each tap. Cancel only dismisses it,
                            // while mark-read and delete-all start their request and dismiss the
                            // sheet at once without waiting for the result.
                            final BottomSheetDialog bottomSheet = new BottomSheetDialog(context);
                            View.OnClickListener itemListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomSheet.dismiss();
                                }
                            };
                            View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wish,null);
                            sheetView.findViewById(R.id.btn_cancel).setOnClickListener(itemListener);

                            RxUtils.clicks(sheetView.findViewById(R.id.btn_mark_read)).subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    markAllRead();
                                    bottomSheet.dismiss();
                                }
                            });
                            RxUtils.clicks(sheetView.findViewById(R.id.btn_delete_all)).subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    deleteAllWishes();
                                    bottomSheet.dismiss();
                                }
                            });
                            bottomSheet.setContentView(sheetView);
                            bottomSheet.show();
                        }
                    }
                });
        // The bar's right button and addWishButton both open WishAddActivity, and both send users
        // who are logged out to login first.
        RxUtils.clicks(binding.actionbarWish.btnBarRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(context);
                }else {
                    Intent intent = new Intent(context,WishAddActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.addWishButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(context);
                }else {
                    Intent intent = new Intent(context,WishAddActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    public void loadFirstPage(){
        // When logged out, nothing is requested, but ptrFrame.refreshComplete() is still called, as
        // hideLoading does after a load.
        if (!LoginHelper.isLoggedIn()) {
            binding.ptrFrame.refreshComplete();
            return;
        }
        // Resetting pageIndex makes a pull-to-refresh, or the reload after markAllRead, start
        // again from page 1.
        pageIndex = 1;
        ApiClient.getInstance().getApiService().getWishList(pageIndex,30)
                .compose(RxUtils.<WishResult>bindLifecycle(lifecycleProvider))
                .subscribe(new ApiSubscriber<WishResult>(new LoadingCallback(context){
                    @Override
                    public void onRequestDone() {
                        // onRequestDone turns load-more back on, and onSuccess below decides it
                        // from the size of the page.
                        adapter.setLoadMoreEnabled(true);
                    }
                },new LoadingListener() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                        // hideLoading is the hook used here to end the pull-to-refresh header.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(WishResult wishResult) {
                        List<WishData> data = wishResult.getData();
                        // The page replaces the adapter data. A full page of 30 enables load-more
                        // and advances pageIndex; a page of, say, 12 wishes means there is no next
                        // page, so load-more is turned off.
                        adapter.setNewData(data);
                        if (data != null && data.size() >= 30){
                            adapter.openLoadMore(30,true);
                            pageIndex++;
                        }else {
                            adapter.setLoadMoreEnabled(false);
                        }
                        updateEmptyView();
                    }
                });
    }

    private void loadNextPage(){
        // Requests pageIndex as left by the last full page. No pull header is involved here, so
        // hideLoading stays empty.
        ApiClient.getInstance().getApiService().getWishList(pageIndex,30)
                .compose(RxUtils.<WishResult>bindLifecycle(lifecycleProvider))
                .subscribe(new ApiSubscriber<WishResult>(new LoadingCallback(context){
                    @Override
                    public void onRequestDone() {
                        adapter.setLoadMoreEnabled(true);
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
                    public void onSuccess(WishResult wishResult) {
                        List<WishData> data = wishResult.getData();
                        // Rows are appended. A full page of 30 keeps load-more on and advances
                        // pageIndex, while a short page or null data ends paging; page 2 with 5
                        // wishes leaves pageIndex at 2 and stops.
                        if (data != null){
                            adapter.addData(data);
                            if (data.size() >= 30){
                                adapter.setLoadMoreEnabled(true);
                                pageIndex++;
                            }else {
                                adapter.setLoadMoreEnabled(false);
                            }
                        }else {
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }
}
