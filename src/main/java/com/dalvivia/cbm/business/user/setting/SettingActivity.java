/*
 * Runs the settings screen: it shows the cache size, the app version, whether a newer version
 * exists and the bound mobile number, and turns each row tap into an action. onCreate fills the
 * fixed values, attaches the click handlers and starts a version check. onResume rereads the
 * stored mobile number, so the row is current after returning from the binding screen. Bank
 * binding is allowed only with a stored mobile number, and the server's reply decides between
 * showing the bound details and starting a new binding. Logout clears local account state, then
 * revokes the WeChat authorization and finishes the same way whatever that call reports.
 */
package com.dalvivia.cbm.business.user.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baoyz.pg.PG;
import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.user.bindbank.BankBindActivity;
import com.dalvivia.cbm.business.user.bindbank.BankBindInfoActivity;
import com.dalvivia.cbm.business.user.bindmobile.BindMobileActivity;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.databinding.ActivitySettingBinding;
import com.dalvivia.cbm.helper.AccountHelper;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.helper.NavigationHelper;
import com.dalvivia.cbm.model.BankBindData;
import com.dalvivia.cbm.model.BankBindResult;
import com.dalvivia.cbm.model.VersionData;
import com.dalvivia.cbm.model.VersionResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {
    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        // binding must be set before these steps, since each of them writes to or listens on its
        // views.
        initData();
        loadCacheAndVersion();
        initListener();
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done here rather than in onCreate, so a number bound in BindMobileActivity shows up when
        // this screen comes back.
        refreshBindState();
    }

    /**
     * An empty stored number shows the arrow that leads to binding; otherwise the arrow is hidden
     * and the formatted number is shown. INVISIBLE keeps both views' space, so the row does not
     * shift.
     */
    private void refreshBindState() {
        String mobile = SpUtils.getString("key_mobile");
        if (TextUtils.isEmpty(mobile)) {
            binding.ivArrow.setVisibility(View.VISIBLE);
            binding.tvMobile.setVisibility(View.INVISIBLE);
        } else {
            binding.ivArrow.setVisibility(View.INVISIBLE);
            binding.tvMobile.setVisibility(View.VISIBLE);
            String mobileNumber = LoginHelper.formatMobile(mobile);
            binding.tvMobile.setText(mobileNumber);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxUtils.clicks(binding.linVersion).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NavigationHelper.openUpdate(SettingActivity.this);
            }
        });
        RxUtils.clicks(binding.linCache).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Glide's disk cache has to be cleared off the main thread, so the work runs on
                // the io scheduler and only the label update comes back to the main thread.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        Glide.get(SettingActivity.this).clearDiskCache();
                        subscriber.onNext("");
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String cleared) {
                                // The label is set to a fixed zero text instead of being
                                // recomputed with AppHelper.getCacheSize.
                                binding.tvCache.setText("0.000B");
                            }
                        });
            }
        });
        RxUtils.clicks(binding.linLogout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog stays up for the whole logout and is dismissed only in
                // onAuthFinished.
                showDialog();
                // Local account and session are cleared before the WeChat call, so the user is
                // logged out locally whatever that call reports.
                AccountHelper.logout();
                LoginHelper.clearSession();
                // LogoutAuthListener maps completion, error and cancel all to onAuthFinished, so
                // the app goes back to MainActivity in each case.
                CbmApplication.getInstance().getUmShareAPI().deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, new LogoutAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onAuthFinished() {
                        dismissDialog();
                        CbmApplication.getInstance().exit();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Both web rows open WebActivity with the page address in "url" and the screen title in
        // "title".
        RxUtils.clicks(binding.linServiceRule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                intent.putExtra("url", "http://m.shop.example/serviceRule.html");
                intent.putExtra("title", "服务条款");
                startActivity(intent);
            }
        });
        RxUtils.clicks(binding.linAboutUs).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                intent.putExtra("url", "http://m.shop.example/aboutUs.html");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
            }
        });
        RxUtils.clicks(binding.linMobileBind).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only an unbound number leads to the binding screen; once a number is stored, the
                // tap does nothing.
                String mobile = SpUtils.getString("key_mobile");
                if (TextUtils.isEmpty(mobile)) {
                    Intent intent = new Intent(SettingActivity.this, BindMobileActivity.class);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.linBankBind).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A bank card can be bound only after a mobile number; without one, the user is
                // told so and sent to bind a number first.
                String mobile = SpUtils.getString("key_mobile");
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(getApplicationContext(), "请先绑定手机号");
                    Intent intent = new Intent(SettingActivity.this, BindMobileActivity.class);
                    startActivity(intent);
                } else {
                    // The server reply picks the next screen: any data means a card is already
                    // bound, and null means none is.
                    ApiClient.getInstance().getApiService().getMyBank()
                            .compose(RxUtils.bindLifecycle(SettingActivity.this))
                            .subscribe(new ApiSubscriber<BankBindResult>(SettingActivity.this.activityHelper, new LoadingListener() {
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
                                    BankBindData data = result.getData();
                                    Intent intent = null;
                                    if (data != null) {
                                        // 已绑定
                                        intent = new Intent(getApplicationContext(), BankBindInfoActivity.class);
                                        // The data is wrapped by PG.createParcelable so it can
                                        // travel in the intent as a Parcelable under
                                        // "bankBindData".
                                        intent.putExtra("bankBindData", PG.createParcelable(data));
                                        startActivity(intent);
                                    } else {
                                        // 未绑定
                                        intent = new Intent(getApplicationContext(), BankBindActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // The result only drives the new-version badge. Errors are ignored, and a null or
        // unsuccessful result leaves the badge as laid out.
        ApiClient.getInstance()
                .getApiService()
                .checkVersion(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        VersionResult result = (VersionResult) o;
                        if (result == null || !result.isSuccess()) {
                            return;
                        }
                        VersionData data = result.getData();
                        if (data != null) {
                            // A server code above the app's own shows the badge, for example 12
                            // against 11; an equal or lower code hides it.
                            if (data.getVersionCode() <= AppKeys.VERSION_CODE) {
                                binding.ivNewVersion.setVisibility(View.INVISIBLE);
                            } else {
                                binding.ivNewVersion.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);
        binding.layoutActionbar.tvTitle.setText("设置");

    }

    /**
     * The version name and cache size are read once when the screen opens; after that, the cache
     * label changes only through the clear action.
     */
    private void loadCacheAndVersion() {
        binding.tvCache.setText(AppHelper.getCacheSize(getApplicationContext()));
        binding.tvVersion.setText(CbmApplication.getInstance().getVersionName());
    }

    /**
     * Funnels every way the WeChat deauthorization can end into one callback, so logout finishes
     * the same way on success, error and cancel; onStart is left to the subclass.
     */
    public abstract class LogoutAuthListener implements UMAuthListener {
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            onAuthFinished();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            onAuthFinished();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            onAuthFinished();
        }

        public abstract void onAuthFinished();
    }
}
