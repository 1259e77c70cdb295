/*
 * Shows the launch advertisement handed over by the splash screen, full screen, and counts down
 * three seconds before moving on to the guide or main screen. onCreate loads the image sized to
 * the screen and posts a self-rescheduling one-second tick on the shared handler. The skip area,
 * the image click and the tick can each lead to launchNextScreen. Each click path that leaves
 * early clears the handler first, so a pending tick cannot start a second navigation. With no ad
 * data or no image URL it skips straight to the next screen.
 */
package com.dalvivia.cbm.business.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.databinding.ActivityAdvertisementBinding;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.AdData;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.ClipboardUtil;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ScreenUtils;
import com.dalvivia.common.util.AppUtils;
import com.dalvivia.common.widget.a.Logger;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.base.BaseActivity;
import com.bumptech.glide.Glide;

import rx.functions.Action1;

public class AdvertisementActivity extends BaseActivity {
    ActivityAdvertisementBinding binding;
    AdData adData;
    /**
     * Main-thread handler that carries the countdown ticks; removeCallbacksAndMessages(null) on it
     * cancels the countdown.
     */
    Handler handler = new Handler();
    Runnable countdownRunnable;
    /**
     * Seconds left. Each tick decrements it before updating the label, so starting from 3 the
     * labels read 2s, 1s, 0s, and the third tick, about three seconds in, launches the next
     * screen.
     */
    int countdown = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advertisement);

        initListener();

        // The key must match the "addata" extra written by SplashActivity.showAd.
        adData = getIntent().getParcelableExtra("addata");

        if (adData != null && !TextUtils.isEmpty(adData.getImage())) {
            String url = adData.getImage();
            int height = ScreenUtils.getScreenHeight(this);
            int width = ScreenUtils.getScreenWidth(this);
            // Appends a resize query carrying the screen width and height; for example, a
            // 1080x1920 screen gives url?imageView2/2/w/1080/h/1920.
            String urlMeasured = String.format("%s?imageView2/2/w/%s/h/%s", url, width, height);
            Logger.d("msg", urlMeasured);
            Glide.with(this).fromString().load(urlMeasured).into(binding.ivAd);

            // The runnable reposts itself through the field every second until countdown reaches
            // 0, so the field must be assigned before the first post below.
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    countdown--;
                    binding.timer.setText("跳过" + countdown + "s");
                    if (countdown == 0) {
                        launchNextScreen();
                    } else {
                        handler.postDelayed(countdownRunnable, 1000);
                    }
                }
            };
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            launchNextScreen();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Skip area: cancels the pending tick so the countdown cannot call launchNextScreen a
        // second time.
        binding.linTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacksAndMessages(null);
                launchNextScreen();
            }
        });
        RxUtils.clicks(binding.ivAd)
                .subscribe(new Action1<Void>() {
                    // Dispatches on the ad's open type: 0 does nothing and the countdown keeps
                    // running, 1 opens the ad URL in AdHtmlDetailActivity, and 2 creates an order
                    // and hands off to Taobao.
                    @Override
                    public void call(Void aVoid) {
                        // 1: 打开网页  2: 复制淘口令并打开淘宝
                        if (adData.getOpenType() == 0) {
                        } else if (adData.getOpenType() == 1) {
                            handler.removeCallbacksAndMessages(null);
                            Intent intent = new Intent(getApplicationContext(), AdHtmlDetailActivity.class);
                            intent.putExtra("url", adData.getUrl());
                            intent.putExtra("title", adData.getTitle());
                            startActivity(intent);
                            // Closes the ad screen once the web page has started; the countdown
                            // was cleared just before, so nothing else navigates from here.
                            finish();
                        } else if (adData.getOpenType() == 2) {
                            // Type 2 acts only when the user is logged in and Taobao is installed;
                            // otherwise the tap is ignored and the countdown continues.
                            if (LoginHelper.isLoggedIn()) {
                                if (AppUtils.isAppInstalled(getApplicationContext(),"com.taobao.taobao")) {
                                    handler.removeCallbacksAndMessages(null);
                                    // The countdown is cleared before the request so it cannot
                                    // navigate away while the order call is in flight; the
                                    // progress dialog stays up until the loading listener hides
                                    // it.
                                    ApiClient.getInstance().getApiService().createOrder(adData.getProductid())
                                            .compose(RxUtils.bindToActivity(AdvertisementActivity.this))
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
                                            // On success the next screen is started first, then
                                            // the ad's token text is put on the clipboard and
                                            // Taobao is opened through AppHelper, with a message
                                            // asking the user to install Taobao passed along.
                                            launchNextScreen();
                                            String str = adData.getTaoKouLing();
                                            ClipboardUtil.setClipboardText(AdvertisementActivity.this, str);
                                            AppHelper.openApp(getApplicationContext(), "com.taobao.taobao", "请先安装淘宝客户端");

                                        }

                                    });
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Calls CbmApplication's exit() and then starts GuideActivity on first open, otherwise
     * MainActivity; SplashActivity.launchNextScreen chooses the same way but after a 2 s delay.
     */
    public void launchNextScreen() {
        CbmApplication.getInstance().exit();
        if (LoginHelper.isFirstOpen()) {
            Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Back is swallowed, so the user leaves only through the countdown, the skip area or the ad
     * itself.
     */
    @Override
    public void onBackPressed() {

    }


}
