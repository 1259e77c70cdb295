/*
 * Launch screen that decides where the app starts. A deep link in the intent is routed through
 * MLink and the screen closes. A plain launch goes through MLink's YYB check and, when that
 * reports failure, through a version check against the server. A newer server version shows an
 * update dialog unless that version was ignored earlier; otherwise the first banner is fetched and
 * handed to AdvertisementActivity. Errors and empty responses fall through to launchNextScreen,
 * and both launchNextScreen and showAd wait 2 s, call CbmApplication's exit(), then start the next
 * activity.
 */
package com.dalvivia.cbm.business.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.pg.PG;
import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.helper.ApkUpdater;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.AdData;
import com.dalvivia.cbm.model.AdResult;
import com.dalvivia.cbm.model.VersionData;
import com.dalvivia.cbm.model.VersionResult;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ChannelUtils;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.cbm.base.BaseActivity;
import com.zxinsight.MLink;
import com.zxinsight.MWConfiguration;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.YYBCallback;

import java.util.List;

import rx.Subscriber;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MLink.getInstance(this).registerWithAnnotation(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // 已在运行时被带到前台，直接关闭
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When an existing task is brought forward, the intent carries
            // FLAG_ACTIVITY_BROUGHT_TO_FRONT; finishing here keeps the start-up flow from running
            // a second time on top of it.
            finish();
        } else {
            // Statistics are initialised only on a fresh launch, before the deep-link or YYB
            // branch runs.
            initStatistics();
            if (getIntent().getData() != null) {
                MLink.getInstance(this).router(this, getIntent().getData());
                finish();
            } else {
                // Only onFailed is implemented, so the version check, and with it the rest of this
                // start-up flow, runs only from that callback.
                MLink.getInstance(this).checkYYB(new YYBCallback() {
                    @Override
                    public void onFailed(Context context) {
                        checkVersion();
                    }
                });
            }
        }

    }

    private void initStatistics() {
        // Configures the MagicWindow SDK with the build's channel, debug mode on and page tracking
        // inside fragments.
        MWConfiguration config = new MWConfiguration(this);
        config.setChannel(ChannelUtils.getChannel(this))
                .setDebugModel(true)
                .setPageTrackWithFragment(true)
                .setSharePlatform(0);
        MagicWindowSDK.initSDK(config);
    }

    public void checkVersion() {
        // Asks the server for version info with argument 1; a failed call, an unsuccessful result
        // or missing data all continue to launchNextScreen without an ad.
        ApiClient.getInstance().getApiService().checkVersion(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Subscriber<VersionResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                launchNextScreen();
            }

            @Override
            public void onNext(VersionResult versionResult) {
                if (versionResult == null || !versionResult.isSuccess()) {
                    launchNextScreen();
                    return;
                }

                final VersionData versionData = versionResult.getData();
                if (versionData == null) {
                    launchNextScreen();
                    return;
                }

                int versionServer = versionData.getVersionCode();
                // A server version that is equal or older needs no update, so the ad is loaded.
                if (versionServer <= AppKeys.VERSION_CODE) {
                    loadAd();
                } else {
                    if(versionData.getForced() == 0) {
                        String ignoreVersionStr = SpUtils.getString("key_version_code_unchecked");
                        // An optional update is skipped only when the stored ignored version
                        // equals the server version. With server version 12, a stored "12" loads
                        // the ad, while a stored "11" or nothing shows the dialog again.
                        if(!TextUtils.isEmpty(ignoreVersionStr) && Integer.valueOf(ignoreVersionStr)==versionServer) {
                            loadAd();
                        } else {
                            showUpdateDialog(SplashActivity.this, versionData);
                        }
                    } else if(versionData.getForced() == 1) {
                        // A forced update shows the dialog regardless of any ignored version.
                        showUpdateDialog(SplashActivity.this, versionData);
                    }
                }
            }
        });
    }

    /**
     * Builds the update dialog; the positive button dismisses it and hands the version data to
     * ApkUpdater.
     */
    public void showUpdateDialog(final Context context, final VersionData versionData) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title("新版本V" + versionData.getVersionName())
                .content(versionData.getVersionInfo())
                .positiveText("立即更新")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        ApkUpdater.update(context, versionData);
                    }
                });
        // Forced: the dialog cannot be dismissed by back or an outside tap and gets no skip
        // button, so updating is the only choice.
        if (versionData.getForced() == 1) {
            builder = builder
                    .cancelable(false)
                    .canceledOnTouchOutside(false);
        }

        // Optional: cancelling continues start-up, and the neutral button stores this version code
        // as a string so checkVersion skips the dialog for the same version next time.
        if (versionData.getForced() == 0) {
            builder = builder
                    .buttonsGravity(GravityEnum.CENTER)
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            launchNextScreen();
                        }
                    })
                    .neutralText("忽略本次更新")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            SpUtils.putString("key_version_code_unchecked", String.valueOf(versionData.getVersionCode()));
                            dialog.dismiss();
                            launchNextScreen();
                        }
                    });
        }
        builder.build().show();
    }


    public void launchNextScreen() {
        // The 2 s delay keeps the splash visible; the first-open check then chooses GuideActivity,
        // otherwise MainActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CbmApplication.getInstance().exit();
                if (LoginHelper.isFirstOpen()) {
                    Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
            }
        }, 2000);
    }
    public void showAd(final AdData adData) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CbmApplication.getInstance().exit();
                Intent intent = new Intent(getApplicationContext(), AdvertisementActivity.class);
                // AdData is wrapped with PG.createParcelable so AdvertisementActivity can read it
                // with getParcelableExtra under the same "addata" key.
                intent.putExtra("addata", PG.createParcelable(adData));
                startActivity(intent);
            }
        }, 2000);
    }

    public void loadAd() {
        // Fetches banners with argument 1; only the first entry is shown, and an error, an
        // unsuccessful result or an empty list goes to launchNextScreen instead.
        ApiClient.getInstance().getApiService().getBanners(1)
                .compose(RxUtils.bindToActivity(this))
                .subscribe(new Subscriber<AdResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                launchNextScreen();
            }

            @Override
            public void onNext(AdResult adResult) {
                if (adResult == null || !adResult.isSuccess()) {
                    launchNextScreen();
                    return;
                }

                List<AdData> data = adResult.getData();
                if (CollectionUtils.isEmpty(data)) {
                    launchNextScreen();
                    return;
                }

                AdData adData = data.get(0);
                showAd(adData);
            }
        });
    }



    // 禁用back
    @Override
    public void onBackPressed() {

    }
}
