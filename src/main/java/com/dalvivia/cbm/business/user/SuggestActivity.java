/*
 * Collects feedback text and posts it to the server. A text watcher enables the commit button only
 * while the input is non-empty. A click on the button checks the text again before submitting, and
 * the screen closes after a successful reply. The loading dialog is shown and hidden around the
 * request through the subscriber's LoadingListener.
 */
package com.dalvivia.cbm.business.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivitySuggestBinding;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

import rx.functions.Action1;

/**
 * 功能： 意见反馈
 */

public class SuggestActivity extends BaseActivity {

    /**
     * Set in onCreate before initData and initListener, which both read views from it.
     */
    ActivitySuggestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest);
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.actionBar.ivBack).subscribe(backPressedAction);
        binding.actionBar.tvTitle.setText("反馈意见");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // button starts disabled when the field is empty and then follows every edit.
        RxTextView.textChanges(binding.etContent).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (charSequence != null && charSequence.length() > 0) {
                    binding.btnCommit.setEnabled(true);
                } else {
                    binding.btnCommit.setEnabled(false);
                }
            }
        });
        RxUtils.clicks(binding.btnCommit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String content = binding.etContent.getText().toString();
                // Checks again on click, since the text can change between enabling and tapping.
                // Whitespace-only input passes, because isEmpty only tests length.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getApplicationContext(), "请输入反馈意见");
                } else {
                    ApiClient.getInstance().getApiService()
                            .submitSuggestion(content)
                            .compose(RxUtils.bindLifecycle(SuggestActivity.this))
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
                                // Only success is overridden, so failures use ApiSubscriber's own
                                // handling and the screen stays open with the text kept for
                                // another try.
                                @Override
                                public void onSuccess(BaseResult baseResult) {
                                    ToastUtils.show(getApplicationContext(), "提交成功");
                                    finish();
                                }
                            });
                }
            }
        });
    }
}
