/*
 * Base class for the app's activities, tying shared setup and teardown to the lifecycle. onCreate
 * locks portrait, registers the activity with the application's stack, builds the request-error
 * and loading-dialog helpers, and registers a download-complete receiver; onDestroy undoes each of
 * these. onStart hands any launch URI to the MLink router, while onResume and onPause notify the
 * Session and MobclickAgent analytics. onResume also opens a goods detail screen when the
 * clipboard holds a "pId:" code. Event subscribers created through the subscribe helpers are
 * collected in one list so cancelRequests can unsubscribe them together on destroy.
 */
package com.dalvivia.cbm.base;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.business.home.GoodsDetailActivity;
import com.dalvivia.cbm.business.login.AdvertisementActivity;
import com.dalvivia.cbm.business.login.GuideActivity;
import com.dalvivia.cbm.business.login.LoginActivity;
import com.dalvivia.cbm.business.login.SplashActivity;
import com.dalvivia.cbm.helper.InstallReceiver;
import com.dalvivia.cbm.callback.RequestErrorHandler;
import com.dalvivia.cbm.loading.LoadingDialogPresenter;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.event.EventSubscriber;
import com.dalvivia.common.util.ClipboardUtil;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.widget.a.Logger;
import com.dalvivia.common.widget.ptrcustomheader.PtrHeaderView;
import com.umeng.analytics.MobclickAgent;
import com.zxinsight.MLink;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.Session;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BaseActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity implements View.OnClickListener {
    /**
     * Every subscriber returned by subscribeEvent or subscribeEventWithCallback is added here, and
     * cancelRequests walks this list from onDestroy to detach it from the EventBus.
     */
    protected List<EventSubscriber> subscriptions = new ArrayList<>();
    /**
     * Holds only the most recent dialog from showLoadingDialog; an earlier one is dismissed before
     * this reference is replaced.
     */
    protected MaterialDialog loadingDialog;

    protected RequestErrorHandler activityHelper;
    protected LoadingDialogPresenter dialogHelper;
    /**
     * Registered in onCreate and unregistered in onDestroy; the null check there covers an
     * onCreate that failed before assignment.
     */
    InstallReceiver installReceiver;

    /**
     * Rx action that performs a back press, so an observable such as a click stream can close the
     * screen by subscribing with it.
     */
    protected Action1<Void> backPressedAction = new Action1<Void>() {
        @Override
        public void call(Void value) {
            onBackPressed();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //强制竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //添加Activity到堆栈管理集合
        CbmApplication.getInstance().addActivity(this);

        activityHelper = new RequestErrorHandler(this);
        dialogHelper = new LoadingDialogPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        installReceiver = new InstallReceiver();
        // Listens only for DownloadManager completion broadcasts and only while the activity
        // lives, because onDestroy unregisters the same instance.
        registerReceiver(installReceiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A launch Intent with a data URI is routed by the MLink SDK; a plain launch calls
        // checkYYB instead.
        Uri uri = getIntent().getData();
        if (uri != null) {
            //通过Uri route
            MagicWindowSDK.getMLink().router(uri);
        } else {
            MLink.getInstance(this).checkYYB();
        }
    }

    @Override
    protected void onResume() {
        Session.onResume(this);
        super.onResume();
        //集成友盟分析API
        MobclickAgent.onResume(this);
        // Runs on every resume, so a code copied in another app is acted on as soon as the user
        // returns to any eligible screen.
        jumpToGoodsDetailFromClipboard();
    }

    //检测剪切板，是否有pid，如果有跳转到商品详情
    private void jumpToGoodsDetailFromClipboard() {
        try {
            // Login, splash, guide and advertisement screens return early and never consume the
            // clipboard code.
            if (this instanceof LoginActivity || this instanceof SplashActivity) {
                return;
            }
            if (this instanceof GuideActivity || this instanceof AdvertisementActivity) {
                return;
            }
            CharSequence text = ClipboardUtil.getClipboardText(this);
            // Example: clipboard "pId:1024" passes this check, the prefix is stripped to "1024",
            // and GoodsDetailActivity starts with extra "id" = 1024L.
            if (!TextUtils.isEmpty(text) && text.toString().startsWith("pId:")) {
                String content = text.toString();
                content = content.substring("pId:".length(), content.length());
                if (!TextUtils.isEmpty(content)) {
                    // The clipboard is emptied before parsing so the same code is not acted on
                    // again at the next resume; text such as "pId:abc" is therefore cleared and
                    // then throws in Long.valueOf.
                    ClipboardUtil.setClipboardText(this, "");//清空剪切板内容
                    long id = Long.valueOf(content);
                    Intent i = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                    i.putExtra("id", id);
                    startActivity(i);
                }
            }
        } catch (Exception e) {
            // Any failure here, from clipboard access or number parsing, is only printed so that
            // onResume still completes.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        Session.onPause(this);
        super.onPause();
        //集成友盟分析API
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //移除Activity到堆栈管理集合
        CbmApplication.getInstance().removeActivity(this);
        // Event subscriptions are detached first, then both the presenter's dialog and the
        // MaterialDialog are dismissed so neither outlives the window.
        cancelRequests();
        dismissDialog();
        dismissLoadingDialog();
        if (installReceiver != null)
            unregisterReceiver(installReceiver);
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Returns the subscriber so the caller can attach handling, while the list keeps it for
     * unsubscription in onDestroy.
     */
    protected <T> EventSubscriber<T> subscribeEvent(String eventType, Class<T> eventParameterType) {
        EventSubscriber<T> subscriber = EventBus.getInstance().subscribe(eventType, eventParameterType);
        subscriptions.add(subscriber);
        return subscriber;
    }

    /**
     * Same as subscribeEvent but installs the callback before the subscriber is tracked and
     * returned.
     */
    protected <T> EventSubscriber<T> subscribeEventWithCallback(String eventType, Class<T> eventParameterType,
                                                                EventSubscriber.EventCallback<T> callback) {
        EventSubscriber<T> subscriber = EventBus.getInstance().subscribe(eventType, eventParameterType);
        subscriber.setCallback(callback);

        subscriptions.add(subscriber);

        return subscriber;
    }

    protected void cancelRequests() {
        //清除绑定
        if (!CollectionUtils.isEmpty(subscriptions)) {
            for (EventSubscriber subscriber : subscriptions) {
                EventBus.getInstance().unsubscribe(subscriber);
            }
        }
    }

    /**
     * Shows an indeterminate progress dialog with the given text that an outside touch cannot
     * cancel, replacing any dialog already on screen.
     */
    public void showLoadingDialog(String str) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new MaterialDialog.Builder(this).content(str).canceledOnTouchOutside(false).progress(true, 0).build();
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both dialog methods delegate to the LoadingDialogPresenter created in onCreate and lock on
     * the activity instance.
     */
    protected synchronized void showDialog() {
        dialogHelper.showDialog();
    }

    protected synchronized void dismissDialog() {
        dialogHelper.dismissDialog();
    }

    /**
     * The header view is added both as the header and as a UI handler so it follows pull progress;
     * horizontal moves don't start a pull, and the refresh threshold is set to 0.2 of the header
     * height.
     */
    protected PtrHeaderView setupRefreshHeader(Context context, PtrFrameLayout ptrFrame, PtrHandler handler) {
        PtrHeaderView ptrHeader = new PtrHeaderView(context);
        ptrFrame.setHeaderView(ptrHeader);
        ptrFrame.addPtrUIHandler(ptrHeader);
        ptrFrame.disableWhenHorizontalMove(true);
        ptrFrame.setPtrHandler(handler);
        ptrFrame.setRatioOfHeaderHeightToRefresh(0.2f);
        return ptrHeader;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Logs at debug level under tag "msg" with the text prefixed by "msg:".
     */
    public void print(String msg) {
        Logger.d("msg", "msg:" + msg);
    }
}
