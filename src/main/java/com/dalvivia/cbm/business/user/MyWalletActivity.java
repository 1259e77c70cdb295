/*
 * Wallet screen that loads the account from the API into a UserViewModel bound to the layout, and
 * reloads it on pull-down. Tapping cash-out first fetches the bank binding. When one exists, a
 * confirmation dialog leads to withdraw(); otherwise a toast is shown and SettingActivity opens.
 * The order and fans tiles open their list screens, passing 1 or 2 under the "index" extra. Every
 * request is composed with bindLifecycle against this activity.
 */
package com.dalvivia.cbm.business.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.user.order.MyOrderListActivity;
import com.dalvivia.cbm.business.user.promote.FansOrderActivity;
import com.dalvivia.cbm.business.user.setting.SettingActivity;
import com.dalvivia.cbm.databinding.MyWalletBinding;
import com.dalvivia.cbm.helper.DialogHelper;
import com.dalvivia.cbm.model.AccountData;
import com.dalvivia.cbm.model.AccountResult;
import com.dalvivia.cbm.model.BankBindResult;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import rx.functions.Action1;

public class MyWalletActivity extends BaseActivity {

    /**
     * Set by setContentView in onCreate; initData and initListener read its views, so they must
     * run after it is assigned.
     */
    MyWalletBinding binding;
    /**
     * Shared by loadAccount's success callback and the layout; it is attached to the binding
     * before the first request so the returned data reaches the views.
     */
    UserViewModel walletViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);

        walletViewModel = new UserViewModel();
        binding.setWallet(walletViewModel);

        initData();
        initListener();

        // A pull-down is allowed only when the content can be pulled down according to
        // PtrDefaultHandler. It runs the same loadAccount used for the first load.
        setupRefreshHeader(this, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAccount();
            }
        });

        // First load happens without a pull gesture, so the refresh header is not shown for it.
        loadAccount();
    }

    /**
     * Requests the account info with no loading dialog, because showLoading is empty. hideLoading
     * ends the pull-to-refresh indicator. A successful response hands its data object to
     * walletViewModel, which drives the bound views.
     */
    private void loadAccount() {
        ApiClient.getInstance()
                .getApiService()
                .getAccountInfo()
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<AccountResult>(activityHelper, new LoadingListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {
                        // Ends the refresh animation started by a pull; the initial load also goes
                        // through this call.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(AccountResult accountResult) {
                        AccountData account = accountResult.getData();
                        walletViewModel.setAccountData(account);
                    }
                });
    }

    @Override
    protected void initListener()
    {
        super.initListener();

        // Cash-out is a two-step flow: check the bank binding first, then confirm and call
        // withdraw. A progress dialog covers the bank lookup.
        RxUtils.clicks(binding.cashOutLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                ApiClient.getInstance()
                        .getApiService()
                        .getMyBank()
                        .compose(RxUtils.bindLifecycle(MyWalletActivity.this))
                        .subscribe(new ApiSubscriber<BankBindResult>(activityHelper, new LoadingListener() {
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
                            public void onSuccess(BankBindResult result) {
                                // Non-null data is treated as a bound bank account and opens the
                                // confirmation dialog. Null data shows a toast and opens
                                // SettingActivity instead of withdrawing.
                                if (result.getData() != null) {
                                    DialogHelper.createBuilder(MyWalletActivity.this).title("\u63d0\u793a").content("\u786e\u8ba4\u8981\u63d0\u73b0\u5417\uff1f").positiveText("\u786e\u5b9a")
                                            .onPositive(new MaterialDialog
                                                    .SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // The confirmation dialog is closed before withdraw
                                                    // starts, so only withdraw's progress dialog remains
                                                    // on screen.
                                                    dialog.dismiss();
                                                    withdraw();
                                                }
                                            })
                                            .negativeText("\u53d6\u6d88").onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    })
                                            .show();
                                } else {
                                    ToastUtils.show(getApplicationContext(),"\u8bf7\u5148\u7ed1\u5b9a\u624b\u673a\u53f7\u548c\u94f6\u884c\u5361");
                                    Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
            }
        });

        // These two tiles open MyOrderListActivity and differ only in the "index" extra, 1 or 2.
        RxUtils.clicks(binding.cashBuyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getApplicationContext(), MyOrderListActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });

        RxUtils.clicks(binding.cashBuyAllLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getApplicationContext(), MyOrderListActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        });

        // Same pattern as the order tiles, but opens FansOrderActivity with this activity as the
        // context.
        RxUtils.clicks(binding.fansComeCashLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(MyWalletActivity.this, FansOrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });

        RxUtils.clicks(binding.fansComeCashAllLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(MyWalletActivity.this, FansOrderActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * Calls applyCash behind a progress dialog and shows a one-button notice on success. The
     * account figures are not reloaded here; they change only on the next loadAccount, such as a
     * pull-to-refresh.
     */
    private void withdraw() {
        ApiClient.getInstance()
                .getApiService()
                .applyCash()
                .compose(RxUtils.bindLifecycle(MyWalletActivity.this))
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
                    public void onSuccess(BaseResult withdrawResult) {
                        DialogHelper.createBuilder(MyWalletActivity.this)
                                .title("\u63d0\u793a")
                                .content("\u63d0\u73b0\u6210\u529f\uff01\u8bf7\u7b49\u5f85\u5956\u52b1\u54e6~")
                                .positiveText("\u786e\u5b9a")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * Wires the back icon to the shared backPressedAction, sets the title, and shows the
     * right-hand button. That button opens WebActivity with "url" and "title" extras.
     */
    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.actionbarBinding.ivBack)
                .subscribe(backPressedAction);
        binding.actionbarBinding.tvTitle.setText("\u6211\u7684\u94b1\u5305");
        binding.actionbarBinding.btnBarRight.setText("\u660e\u7ec6");
        binding.actionbarBinding.btnBarRight.setVisibility(View.VISIBLE);
        binding.actionbarBinding.btnBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                intent.putExtra("url", "http://app1.mall.example/h5/payDetail.html");
                intent.putExtra("title", "\u660e\u7ec6");
                startActivity(intent);
            }
        });
    }
}
