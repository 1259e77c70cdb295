/*
 * Collects and saves a bank card binding, both for a new card and for editing an existing one. A
 * BankBindViewModel holds the BankBindData that the form edits and that the save handler checks.
 * Bank name and region come back through onNewIntent from the selection screens. A separate flow
 * sends an SMS code and runs a 60-second countdown on the send button. A successful save closes
 * this screen and opens BankBindInfoActivity with the saved data.
 */
package com.dalvivia.cbm.business.user.bindbank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.commonui.place.PlaceSelectActivity;
import com.dalvivia.cbm.databinding.ActivityBankBindBinding;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.model.BankBindData;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;

import rx.Subscriber;
import rx.functions.Action1;

public class BankBindActivity extends BaseActivity {

    ActivityBankBindBinding binding;
    BankBindViewModel viewModel;
    /**
     * Created with the activity, so countdown ticks run on the main thread and may touch views;
     * onDestroy clears it.
     */
    Handler handler = new Handler();
    /**
     * Rebuilt on each startCountdown call; it re-posts itself once a second until the count
     * reaches zero.
     */
    Runnable countdownTask;
    /**
     * Seconds left before a code can be sent again; reset to 60 when the countdown ends or a send
     * fails.
     */
    int countdownSeconds = 60;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_bind);
        viewModel = new BankBindViewModel();
        binding.setBindBank(viewModel);

        String mobile = SpUtils.getString("key_mobile");
        binding.etPhoneNumber.setText(mobile);

        // May be absent for a new binding; setBankBindData ignores null, so the view model keeps
        // its own empty BankBindData.
        BankBindData bankBindData = getIntent().getParcelableExtra("bankBindData");
        viewModel.setBankBindData(bankBindData);

        initData();
        initListener();
    }

    @Override protected void initData() {
        super.initData();
        RxUtils.clicks(binding.actionbarNormal.ivBack).subscribe(backPressedAction);
        binding.actionbarNormal.tvTitle.setText("绑定银行卡");
    }

    @Override protected void initListener() {
        super.initListener();
        AppHelper.formatCardNumber(binding.etCardNumber);
        // Opens the region picker; the chosen province and city arrive later in onNewIntent.
        RxUtils.clicks(binding.tvLabel).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                Intent intent = new Intent(getApplicationContext(), PlaceSelectActivity.class);
                intent.putExtra("endType", 3);
                startActivity(intent);
            }
        });
        // The chosen bank name comes back through onNewIntent, because BankSelectActivity starts
        // this activity with SINGLE_TOP and CLEAR_TOP.
        RxUtils.clicks(binding.tvBankName).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                Intent intent = new Intent(getApplicationContext(), BankSelectActivity.class);
                startActivity(intent);
            }
        });
        RxUtils.clicks(binding.btnSendCode).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                sendVerificationCode();
            }
        });
        // Checks fields in form order and stops at the first failure with a toast, so only one
        // problem is reported per tap.
        RxUtils.clicks(binding.btnSave).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                final BankBindData bankBindData = viewModel.getBankBindData();
                String name = bankBindData.getName();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(getApplicationContext(), "请选择开户银行");
                    return;
                }
                String province = bankBindData.getProvince();
                String city = bankBindData.getCity();
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
                    ToastUtils.show(getApplicationContext(), "请选择城市");
                    return;
                }
                String branchName = bankBindData.getBranchName();
                if (TextUtils.isEmpty(branchName)) {
                    ToastUtils.show(getApplicationContext(), "请输入开户支行");
                    return;
                }
                String cardNo = bankBindData.getCardNo();
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.show(getApplicationContext(), "请输入银行卡号");
                    return;
                }
                // The stored number has spaces removed by setCardNumber, so a typed "6222 0000
                // 0000 0000" counts as 16 digits and passes.
                if (cardNo.length() < 16 || cardNo.length() > 20) {
                    ToastUtils.show(getBaseContext(), "请输入正确的银行卡号");
                    return;
                }
                String accountName = bankBindData.getAccountName();
                if (TextUtils.isEmpty(accountName)) {
                    ToastUtils.show(getApplicationContext(), "请输入开户名");
                    return;
                }
                // The class joins 0-9 and a-z, so a name made only of digits and lowercase ASCII
                // letters, such as "abc123", is rejected; any other character lets it pass.
                if (accountName.matches("^[[0-9][a-z]]+$")) {
                    ToastUtils.show(getApplicationContext(), "请输入真实开户名");
                    return;
                }
                String verifyCode = binding.etCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.show(getApplicationContext(), "请输入验证码");
                    return;
                }
                // A null id means a new binding and is sent as null; an existing id is widened to
                // long.
                Integer bankId = binding.getBindBank().getBankBindData().getId();
                ApiClient.getInstance().getApiService()
                        .bindBank(bankId == null ? null : bankId.longValue(), name, province, city, branchName, cardNo, accountName, verifyCode)
                        .compose(RxUtils.<BaseResult>bindLifecycle(BankBindActivity.this))
                        .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
                            @Override public void showLoading() {

                            }

                            @Override public void hideLoading() {

                            }
                        }) {
                            // The same null-id test as the request picks the toast: null means a
                            // new binding, otherwise an edit.
                            @Override public void onSuccess(BaseResult baseResult) {
                                if (bankBindData.getId() == null) {
                                    ToastUtils.show(getApplicationContext(), "绑定成功");
                                } else {
                                    ToastUtils.show(getApplicationContext(), "修改成功");
                                }

                                finish();
                                Intent intent = new Intent(getApplicationContext(), BankBindInfoActivity.class);
                                // With CLEAR_TOP and SINGLE_TOP, an info screen already in the
                                // task is brought forward and gets the data in onNewIntent instead
                                // of a second copy being created.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The model is wrapped as a Parcelable with PG so it can travel as
                                // an extra.
                                intent.putExtra("bankBindData", PG.createParcelable(viewModel.getBankBindData()));
                                startActivity(intent);
                            }
                        });
            }
        });
    }

    /**
     * Sends an SMS code to the number in the phone field; that field starts from the mobile saved
     * under "key_mobile" but can be edited.
     */
    private void sendVerificationCode() {
        String mobile = binding.etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getApplicationContext(), "请检查手机号码");
            return;
        }
        ApiClient.getInstance().getApiService()
                .sendMobileCode(mobile, 0)
                .compose(RxUtils.<BaseResult>bindLifecycle(this))
                .subscribe(new Subscriber<BaseResult>() {
                    @Override public void onNext(BaseResult baseResult) {
                        handleResult(baseResult);
                    }

                    // Disabling the button here prevents a second request while this one is
                    // running.
                    @Override public void onStart() {
                        super.onStart();
                        showDialog();
                        binding.btnSendCode.setEnabled(false);
                    }

                    @Override public void onCompleted() {
                        dismissDialog();
                    }

                    // On a network error the button is enabled again at once, and no countdown
                    // starts.
                    @Override public void onError(Throwable e) {
                        dismissDialog();
                        binding.btnSendCode.setEnabled(true);
                        countdownSeconds = 60;
                    }

                    public void handleResult(BaseResult result) {
                        // Only a successful result starts the countdown; the button stays disabled
                        // until the countdown ends.
                        if (result.isSuccess()) {
                            ToastUtils.show(getApplicationContext(), "发送成功");
                            startCountdown();
                        } else {
                            dismissDialog();
                            ToastUtils.show(getApplicationContext(), result.getMessage());
                            binding.btnSendCode.setEnabled(true);
                            countdownSeconds = 60;
                        }
                    }
                });
    }

    /**
     * The first tick runs after one second, so the count goes 59, 58 … 1 and then resets. That is
     * 60 ticks, about 60 seconds in all.
     */
    private void startCountdown() {
        countdownTask = new Runnable() {
            @Override public void run() {
                countdownSeconds--;
                if (countdownSeconds == 0) {
                    binding.btnSendCode.setText("发送验证码");
                    // Clears every pending post on this handler, so nothing is still queued once
                    // the button is enabled again.
                    handler.removeCallbacksAndMessages(null);
                    binding.btnSendCode.setEnabled(true);
                    countdownSeconds = 60;
                } else {
                    binding.btnSendCode.setText(countdownSeconds + "秒后重发");
                    handler.postDelayed(countdownTask, 1000);
                }
            }
        };
        handler.postDelayed(countdownTask, 1000);

    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent below reads the new extras, not the launch ones.
        setIntent(intent);

        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");
        // Region is applied only when both parts are present; for example, province "广东" and city
        // "深圳" are shown as "广东深圳".
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            binding.tvLabel.setText(String.format("%s%s", province, city));
            viewModel.getBankBindData().setProvince(province);
            viewModel.getBankBindData().setCity(city);
        }

        String bankName = getIntent().getStringExtra("bankName");
        // Only the label is updated here; the view model's bank name is not set in this method.
        if (!TextUtils.isEmpty(bankName)) {
            binding.tvBankName.setText(bankName);
        }
    }
}
