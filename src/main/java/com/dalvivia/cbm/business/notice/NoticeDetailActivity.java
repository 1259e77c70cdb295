/*
 * Web page screen for notices that adds a right-hand action-bar button. Pressing the button calls
 * the mark-notices-read API with a loading dialog shown during the request, and on success reloads
 * the web view so the page reflects the change.
 */
package com.dalvivia.cbm.business.notice;

import android.os.Bundle;
import android.view.View;

import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;

import rx.functions.Action1;

public class NoticeDetailActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WebActivity.onCreate already runs initData (this override), so it is not called again.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Runs the web screen's own setup first, then relabels the right-hand button and makes it
        // visible.
        super.initData();
        binding.actionBar.btnBarRight.setText("设为已读");
        binding.actionBar.btnBarRight.setVisibility(View.VISIBLE);
        RxUtils.clicks(binding.actionBar.btnBarRight)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        markAsRead(aVoid);
                    }

                    public void markAsRead(Void aVoid) {
                        // Every press sends a new request. The request is bound to this activity's
                        // lifecycle, and the dialog stays up until it ends.
                        ApiClient.getInstance().getApiService().markNoticesRead()
                                .compose(RxUtils.<BaseResult>bindLifecycle(NoticeDetailActivity.this))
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
                                        // Only a successful request reloads the page; a failure
                                        // leaves the current page as it is.
                                        binding.webView.reload();
                                    }
                                });
                    }
                });
    }

}
