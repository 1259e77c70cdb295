/*
 * Lets the user attach a phone number to the account. One button requests a verification code for
 * the typed number, and another submits the number and code. Requesting a code disables its
 * button; after a successful reply, a Handler-driven countdown rewrites the button text each
 * second until it is re-enabled. The countdown value is shared between the request callbacks and
 * that countdown task. A successful bind stores the number under "key_mobile" and closes the
 * screen.
 */
package com.dalvivia.cbm.business.user.bindmobile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivityBindMobileBinding;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;

import rx.Subscriber;
import rx.functions.Action1;

public class BindMobileActivity extends BaseActivity {

    ActivityBindMobileBinding binding;
    /**
     * Runs countdown ticks on the thread that created the activity. Its pending ticks are dropped
     * in onDestroy and when the countdown ends.
     */
    Handler handler = new Handler();
    /**
     * Seconds left before a new code may be requested; 60 is both the start value and the value
     * every reset path restores.
     */
    int countdown = 60;
    /**
     * Kept in a field so that each tick can repost itself by reference.
     */
    Runnable countdownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_mobile);
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Removing all queued callbacks before teardown stops a running countdown from touching
        // the binding after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbar.ivBack)
                .subscribe(backPressedAction);
        binding.layoutActionbar.tvTitle.setText("绑定手机号");
    }

    @Override
    protected void initListener() {
        super.initListener();

        RxUtils.clicks(binding.btnSendCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        sendCode();
                    }
                });

        RxUtils.clicks(binding.btnSave)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The phone field is checked first, then the code; the first empty one
                        // shows its prompt and stops the bind before any request is made.
                        final String mobile = binding.etPhoneNumber.getText().toString();
                        if (TextUtils.isEmpty(mobile)){
                            ToastUtils.show(getApplicationContext(), "请填写手机号码");
                            return;
                        }
                        String code = binding.etCode.getText().toString();
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.show(getApplicationContext(), "请输入验证码");
                            return;
                        }
                        // The request is tied to this activity's lifecycle, and the listener
                        // routes the start and end of loading to the progress dialog.
                        ApiClient.getInstance().getApiService().bindMobile(mobile, code)
                                .compose(RxUtils.bindLifecycle(BindMobileActivity.this))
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
                                    public void onSuccess(BaseResult result) {
                                        ToastUtils.show(getApplicationContext(), "绑定手机成功");
                                        // The number is written before finish(), which closes this
                                        // screen once the server has confirmed the bind.
                                        SpUtils.putString("key_mobile", mobile);
                                        finish();
                                    }
                                });

                    }
                });
    }

    private void sendCode() {
        final String mobile = binding.etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getApplicationContext(), "请填写手机号码");
            return;
        }
        ApiClient.getInstance().getApiService().sendMobileCode(mobile, 1)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showDialog();
                        // Disabling the button as the request starts blocks duplicate sends. It
                        // comes back only on error, on a failed result, or when the countdown
                        // reaches zero.
                        binding.btnSendCode.setEnabled(false);
                    }

                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        binding.btnSendCode.setEnabled(true);
                        // Resetting to 60 on error keeps the next countdown at full length.
                        countdown = 60;
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        handleSendCodeResult(baseResult);
                    }

                    public void handleSendCodeResult(BaseResult baseResult) {
                        // On success the button stays disabled and the countdown takes over. On
                        // failure the server's message is shown and the button is restored at
                        // once.
                        if (baseResult.isSuccess()) {
                            ToastUtils.show(getApplicationContext(), "发送成功");
                            startCountdown();
                        } else {
                            dismissDialog();
                            ToastUtils.show(getApplicationContext(), baseResult.getMessage());
                            binding.btnSendCode.setEnabled(true);
                            countdown = 60;
                        }
                    }
                });
    }

    // Ticks once per second until the code may be requested again
    private void startCountdown() {
        // Each run decrements first, so from 60 the first tick after one second shows 59 and the
        // tick that reaches 0 comes after 60 seconds, restoring the label and the enabled state.
        countdownTask = new Runnable() {
            @Override
            public void run() {
                countdown--;
                if (countdown == 0) {
                    binding.btnSendCode.setText("发送验证码");
                    // This clears every pending message on handler, not just this task, before the
                    // value is reset to 60 for the next request.
                    handler.removeCallbacksAndMessages(null);
                    binding.btnSendCode.setEnabled(true);
                    countdown = 60;
                } else {
                    binding.btnSendCode.setText(countdown + "秒后重发");
                    handler.postDelayed(countdownTask, 1000);
                }
            }
        };
        // The first tick is delayed as well, so the label keeps its current text during the first
        // second.
        handler.postDelayed(countdownTask, 1000);
    }
}
