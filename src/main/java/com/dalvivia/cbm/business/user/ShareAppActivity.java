/*
 * Shows a share page whose QR code is loaded from the server when the activity is created, and
 * lets the user share a screenshot of that page to one of five social platforms. Each platform
 * button calls shareScreenshot, which captures the share layout after it is laid out and hands the
 * image to the Umeng ShareAction. A successful share is then reported to Umeng analytics through
 * recordShare. The loading dialog is shared by the QR request and the share flow: each path shows
 * it and must dismiss it on every outcome, and onResume also dismisses it.
 */
package com.dalvivia.cbm.business.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.databinding.ActivityShareAppBinding;
import com.dalvivia.cbm.helper.ScreenshotHelper;
import com.dalvivia.cbm.model.QrCodeResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;
import com.dalvivia.common.widget.a.Logger;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import rx.functions.Action1;

/**
 * 功能： 分享app
 */

public class ShareAppActivity extends BaseActivity {

    /**
     * Set once in onCreate; initData, initListener, the share runnable and the QR callback all
     * read views from it, so none of them may run before setContentView.
     */
    ActivityShareAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_app);
        initData();
        initListener();
        loadQrCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the dialog when the user comes back from a platform's share screen, whether or
        // not a share callback has already closed it.
        dismissDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);
        binding.layoutActionbar.tvTitle.setText("分享赚钱");
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerForContextMenu(binding.linShare);
        // 分享到朋友圈
        RxUtils.clicks(binding.linWechatMoments).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each platform button passes its SHARE_MEDIA value, which both picks the share
                // target and names the screenshot.
                shareScreenshot(ShareAppActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // 分享到微信
        RxUtils.clicks(binding.linWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareScreenshot(ShareAppActivity.this, SHARE_MEDIA.WEIXIN);
            }
        });
        // 分享到qq
        RxUtils.clicks(binding.linQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareScreenshot(ShareAppActivity.this, SHARE_MEDIA.QQ);
            }
        });
        // 分享到qq空间
        RxUtils.clicks(binding.linQqzone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareScreenshot(ShareAppActivity.this, SHARE_MEDIA.QZONE);
            }
        });
        // 分享到新浪微博
        RxUtils.clicks(binding.linSina).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareScreenshot(ShareAppActivity.this, SHARE_MEDIA.SINA);
            }
        });
    }

    private void shareScreenshot(final Activity activity, final SHARE_MEDIA platform) {
        showDialog();
        // For example, SHARE_MEDIA.QQ gives "QQ_screenshot", so each platform has its own
        // screenshot name.
        final String shareName = platform.name() + "_screenshot";
        // 等分享布局完成后再截图，截图失败时使用已保存的图片文件
        binding.layoutShareApp.getRoot().post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ScreenshotHelper.capture(binding.layoutShareApp.getRoot(), shareName);
                UMImage image = null;
                if (bitmap != null) {
                    image = new UMImage(ShareAppActivity.this, bitmap);
                } else {
                    // With QQ this falls back to AppKeys.screenshotDir + "QQ_screenshot.jpg"; if
                    // that file is missing too, image stays null.
                    File file = new File(AppKeys.screenshotDir + shareName + ".jpg");
                    if (file.exists()) {
                        image = new UMImage(activity, file);
                    }
                }

                if (image != null) {
                    new ShareAction(activity).setPlatform(platform)
                            .withMedia(image)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    dismissDialog();
                                    // Only a successful result is reported to analytics; errors
                                    // and cancels are not.
                                    recordShare(share_media);
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    dismissDialog();
                                    if (throwable != null) {
                                        Logger.d("msg", "throw:" + throwable.getMessage(), new Object[0]);
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    dismissDialog();
                                }
                            }).share();
                } else {
                    // Without an image nothing is shared, so the dialog shown at the start must be
                    // closed here or it would stay open.
                    dismissDialog();
                }
            }
        });
    }

    private void loadQrCode() {
        ApiClient.getInstance().getApiService()
                .createQrCode()
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<QrCodeResult>(activityHelper, new LoadingListener() {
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(getApplicationContext(), "请重试");
                        // The page has no use without its QR code, so any request failure closes
                        // it after the retry toast.
                        finish();
                    }

                    @Override
                    public void onSuccess(QrCodeResult result) {
                        QrCodeResult.QrCodeData data = result.getData();
                        // A reply with no data field is handled like an error: toast and finish.
                        // Otherwise the QR value goes into the layout binding.
                        if (data != null) {
                            binding.setQrcode(data.getQrcode());
                        } else {
                            ToastUtils.show(getApplicationContext(), "请重试");
                            finish();
                        }
                    }
                });
    }


    /**
     * 记录分享行为
     */
    public void recordShare(SHARE_MEDIA share_media) {
        // Maps each SHARE_MEDIA value the buttons use to its analytics platform. Any other value
        // leaves media null and no event is sent.
        UMPlatformData.UMedia media = null;
        if (share_media == SHARE_MEDIA.WEIXIN) {
            media = UMPlatformData.UMedia.WEIXIN_FRIENDS;
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            media = UMPlatformData.UMedia.WEIXIN_CIRCLE;
        } else if (share_media == SHARE_MEDIA.QQ) {
            media = UMPlatformData.UMedia.TENCENT_QQ;
        } else if (share_media == SHARE_MEDIA.QZONE) {
            media = UMPlatformData.UMedia.TENCENT_QZONE;
        } else if (share_media == SHARE_MEDIA.SINA) {
            media = UMPlatformData.UMedia.SINA_WEIBO;
        }
        if (media != null) {
            // The event carries the user id read from SpUtils under "key_userid".
            com.umeng.analytics.MobclickAgent.onSocialEvent(this, new UMPlatformData(media, SpUtils.getString("key_userid")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the platform apps back to the Umeng SDK so the share callbacks can
        // fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the SDK lets go of this activity once it is torn down.
        UMShareAPI.get(this).release();
    }
}
