/*
 * Shows a goods item passed in the intent as "goodsData", a QR code for a share link built from
 * its id and the stored user id, and the stored username and avatar. Each platform button captures
 * the linShare view as a bitmap and shares it as a single image. A successful share records a
 * social analytics event and logs a "share-success" click to the API. Long-pressing the share area
 * offers a context-menu entry that saves a screenshot to the gallery. onActivityResult and
 * onDestroy forward to UMShareAPI so the share SDK can finish and release its work.
 */
package com.dalvivia.cbm.business.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.databinding.ActivityShareNewBinding;
import com.dalvivia.cbm.helper.MediaScanner;
import com.dalvivia.cbm.helper.ScreenshotHelper;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;
import com.dalvivia.common.widget.a.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import rx.functions.Action1;

public class ShareActivity extends BaseActivity {

    ActivityShareNewBinding binding;
    GoodsItemViewModel shareGoodsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and initListener run before the goods check; they only touch binding views, so
        // they are safe to call even when the activity then finishes.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_new);
        initData();
        initListener();

        GoodsData goods = getIntent().getParcelableExtra("goodsData");

        shareGoodsViewModel = new GoodsItemViewModel();
        binding.setItem(shareGoodsViewModel);
        // With no goods, a toast is shown and finish() is called. finish does not end onCreate, so
        // the username and avatar below are still applied.
        if (goods != null) {
            shareGoodsViewModel.setGoodsWithIndex(goods, 99);
            // The QR payload is the share URL from buildShareUrl. If encoding fails, createQrCode
            // returns null and the binding receives a null bitmap.
            Bitmap qrCode = createQrCode(buildShareUrl(goods.getId()));
            binding.setQrCode(qrCode);
        } else {
            ToastUtils.show(getApplicationContext(),"请重试");
            finish();
        }

        // Username and avatar are bound only when a non-empty value is stored; otherwise the
        // layout keeps its defaults.
        String username = SpUtils.getString("key_username");
        if (!TextUtils.isEmpty(username)) {
            binding.setUsername(username);
        }

        String avatarUrl = SpUtils.getString("key_avatar");
        if (!TextUtils.isEmpty(avatarUrl)) {
            binding.setAvatarUrl(avatarUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a progress dialog left open by shareToPlatform when the user returns to this
        // screen, even if no share callback arrived.
        dismissDialog();
    }

    @Override
    protected void initData() {
        super.initData();

        RxUtils.clicks(binding.actionBar.ivBack)
                .subscribe(backPressedAction);

        binding.actionBar.tvTitle.setText("分享赚钱");
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Lets a long press on the share area open the menu built in onCreateContextMenu.
        registerForContextMenu(binding.linShare);

        RxUtils.clicks(binding.linWechatMoments).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareToPlatform(ShareActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        RxUtils.clicks(binding.linWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareToPlatform(ShareActivity.this, SHARE_MEDIA.WEIXIN);
            }
        });
        RxUtils.clicks(binding.linQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareToPlatform(ShareActivity.this, SHARE_MEDIA.QQ);
            }
        });
        RxUtils.clicks(binding.linQqzone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareToPlatform(ShareActivity.this, SHARE_MEDIA.QZONE);
            }
        });
        RxUtils.clicks(binding.linSina).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareToPlatform(ShareActivity.this, SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Shows a progress dialog and captures the share area on the view's message queue, so the
     * capture runs after work already queued for that view. The screenshot name is derived from
     * the platform, e.g. WEIXIN gives "WEIXIN_screenshot". Every path that ends the attempt
     * dismisses the dialog: the share callbacks, or the else branch when no image is found.
     */
    private void shareToPlatform(final Activity shareActivity,
                                  final SHARE_MEDIA platform){
        showDialog();
        final String screenshotName = platform.name() + "_screenshot";
        binding.linShare.post(new Runnable() {
            @Override
            public void run() {
                //截屏
                Bitmap screenshot = ScreenshotHelper.capture(binding.linShare, screenshotName);
                UMImage image = null;
                if (screenshot != null) {
                    image = new UMImage(ShareActivity.this, screenshot);
                } else {
                    // Fallback when the capture returns null: reuse a file at screenshotDir + name
                    // + ".jpg" if it exists; with neither a bitmap nor a file, nothing is shared.
                    File imageFile = new File(AppKeys.screenshotDir + screenshotName + ".jpg");
                    if (imageFile.exists()) {
                        image = new UMImage(shareActivity, imageFile);
                    }
                }
                if (image != null) {
                    new ShareAction(shareActivity)
                            .setPlatform(platform)//传入平台
                            .withMedia(image)//纯图片的分享
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    // Success dismisses the dialog, records the analytics event,
                                    // and sends a fire-and-forget click log with the shared goods
                                    // id.
                                    dismissDialog();
                                    recordShare(platform);
                                    ApiClient.getInstance()
                                            .getApiService()
                                            .logClick("share-success",
                                                    String.valueOf(shareGoodsViewModel.getGoods().getId()))
                                            .compose(RxUtils.bindLifecycle(ShareActivity.this))
                                            .subscribe();
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    // Only the throwable's message is logged; the user gets no
                                    // message.
                                    dismissDialog();
                                    if(t!=null){
                                        Logger.d("msg", "throw:" + t.getMessage());
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    dismissDialog();
                                }
                            })
                            .share();//开始分享
                } else {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Joins the base URL, the stored user id and the product id. For example, user id "42" and
     * product 1001 give "?userid=42&productId=1001" appended to the base. The values are inserted
     * as-is, so an empty stored user id yields "userid=&productId=1001".
     */
    private String buildShareUrl(long productId) {
        String baseUrl = "http://app1.mall.example/weixin/share.do";
        String userId = SpUtils.getString("key_userid");
        String shareUrl = String.format("%s?userid=%s&productId=%s",baseUrl, userId,
                String.valueOf(productId));
        return shareUrl;
    }

    /**
     * Encodes the URL as a 400×400 QR matrix and renders it to a bitmap. Any exception is printed
     * and null is returned.
     */
    private Bitmap createQrCode(String url) {
        Bitmap bitmap = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, 400, 400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Adds a single item whose id is Menu.NONE, which onContextItemSelected matches.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "保存图片");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The save item's id is Menu.NONE, so it reaches saveScreenshot. Other ids go to super,
        // but true is returned in every case.
        switch (item.getItemId()) {
            case Menu.NONE:
                saveScreenshot();
                break;
            default:
                super.onContextItemSelected(item);
                break;
        }
        return true;
    }

    /**
     * Captures the share area under a millisecond-timestamp name, so each save gets a new file
     * name. It then looks for that name + ".jpg" in screenshotDir and, if found, inserts it into
     * MediaStore and triggers a media scan and a scan broadcast.
     */
    private void saveScreenshot() {
        binding.linShare.post(new Runnable() {
            @Override
            public void run() {
                String newName = "screenshot_" + System.currentTimeMillis();
                ScreenshotHelper.capture(binding.linShare, newName);
                File imageFile = new File(AppKeys.screenshotDir + newName + ".jpg");
                // 最后通知图库更新
                if (imageFile.exists()) {
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), imageFile
                                .getAbsolutePath(), newName , null);
                        new MediaScanner(ShareActivity.this, imageFile);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse
                                ("file://" +  imageFile.getAbsolutePath())));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Shown whenever the file exists, including when the insert or scan threw.
                    ToastUtils.show(getApplicationContext(),"保存成功");
                }
            }
        });
    }

    /**
     * Maps the five share buttons' platforms to the matching UMPlatformData media and logs a
     * social event tagged with the stored user id. Any other platform leaves the media null and
     * logs nothing.
     */
    public void recordShare(SHARE_MEDIA platform) {

        UMPlatformData.UMedia thirdPartyMedia = null;

        if (platform == SHARE_MEDIA.WEIXIN) {
            thirdPartyMedia = UMPlatformData.UMedia.WEIXIN_FRIENDS;
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            thirdPartyMedia = UMPlatformData.UMedia.WEIXIN_CIRCLE;
        } else if (platform == SHARE_MEDIA.QQ) {
            thirdPartyMedia = UMPlatformData.UMedia.TENCENT_QQ;
        } else if (platform == SHARE_MEDIA.QZONE) {
            thirdPartyMedia = UMPlatformData.UMedia.TENCENT_QZONE;
        } else if (platform == SHARE_MEDIA.SINA) {
            thirdPartyMedia = UMPlatformData.UMedia.SINA_WEIBO;
        }

        if (thirdPartyMedia != null) {
            UMPlatformData logEvent = new UMPlatformData(thirdPartyMedia, SpUtils.getString("key_userid"));
            MobclickAgent.onSocialEvent(this, logEvent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share callbacks can be delivered after the platform
        // screen returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity after the base teardown.
        UMShareAPI.get(this).release();
    }
}
