/*
 * Fragment counterpart of BaseActivity. onAttach stores the host activity, and onCreate builds the
 * request-error handler and loading-dialog presenter from it, which relies on the framework
 * calling onAttach before onCreate. Event subscribers created through the subscribe helpers are
 * tracked and unsubscribed in onDestroy. onResume calls the onVisible hook only while the fragment
 * is not hidden, and subclasses override that hook and the empty init methods.
 */
package com.dalvivia.cbm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.callback.RequestErrorHandler;
import com.dalvivia.cbm.loading.LoadingDialogPresenter;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.event.EventSubscriber;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.widget.ptrcustomheader.PtrHeaderView;
import com.trello.rxlifecycle.components.support.RxFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends RxFragment {
    protected List<EventSubscriber> subscriptions = new ArrayList<>();
    /**
     * Set in onAttach and read by onCreate to build the helpers and by getSafeContext.
     */
    protected Activity activity;

    protected RequestErrorHandler activityHelper;
    protected LoadingDialogPresenter dialogHelper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity is already set here because onAttach runs before onCreate in the fragment
        // lifecycle.
        activityHelper = new RequestErrorHandler(activity);
        dialogHelper = new LoadingDialogPresenter(activity);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment in a show/hide container still receives onResume, so this check keeps
        // onVisible to the fragment actually on screen.
        if(!isHidden()){
            onVisible();
        }
    }

    /**
     * Empty hook that subclasses override to refresh when the fragment resumes while visible.
     */
    public  void onVisible(){
    }

    /**
     * The attached activity, or the application once the fragment has been detached, so a late
     * callback still has a context for a toast.
     */
    protected Context getSafeContext() {
        return activity != null ? activity : CbmApplication.getInstance();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches every tracked event subscriber; unlike the activity, no dialog is dismissed
        // here.
        cancelRequests();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Installs the callback before tracking the subscriber so cancelRequests can detach it in
     * onDestroy.
     */
    protected <T> EventSubscriber<T> subscribeEventWithCallback(String eventType,
                                                                Class<T> eventParameterType,
                                                                EventSubscriber.EventCallback<T> callback) {
        EventSubscriber<T> subscriber = EventBus.getInstance().subscribe(eventType, eventParameterType);
        subscriber.setCallback(callback);

        subscriptions.add(subscriber);

        return subscriber;
    }

    /**
     * Returns the subscriber for the caller to configure, tracked in the same list for
     * unsubscription.
     */
    protected <T> EventSubscriber<T> subscribeEvent(String eventType, Class<T> eventParameterType) {
        EventSubscriber<T> subscriber = EventBus.getInstance().subscribe(eventType, eventParameterType);

        subscriptions.add(subscriber);

        return subscriber;
    }

    protected void cancelRequests() {
        if (!CollectionUtils.isEmpty(subscriptions)) {
            for (EventSubscriber subscriber : subscriptions) {
                EventBus.getInstance().unsubscribe(subscriber);
            }
        }
    }

    protected synchronized void showDialog() {
        dialogHelper.showDialog();
    }

    protected synchronized void dismissDialog() {
        dialogHelper.dismissDialog();
    }

    /**
     * Same pull-to-refresh setup as BaseActivity.setupRefreshHeader, with the 0.2 header-height
     * threshold, but the header view is not returned.
     */
    protected void setupRefreshHeader(Context context, PtrFrameLayout ptrFrame, PtrHandler handler) {
        PtrHeaderView ptrHeader = new PtrHeaderView(context);
        ptrFrame.setHeaderView(ptrHeader);
        ptrFrame.addPtrUIHandler(ptrHeader);
        ptrFrame.disableWhenHorizontalMove(true);
        ptrFrame.setPtrHandler(handler);
        ptrFrame.setRatioOfHeaderHeightToRefresh(0.2f);
    }
}
