/*
 * Handles callbacks from the push SDK. Each message payload is parsed from JSON into PushData with
 * fastjson and turned into a notification. The tap action depends on the payload's type and on
 * whether the app is running. Type 101 posts an EventBus event and never shows a notification. A
 * new client id is reported to the backend with this device's id and model.
 */
package com.dalvivia.cbm.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.PushData;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.AppUtils;
import com.dalvivia.common.util.DeviceIdUtils;
import com.dalvivia.common.util.DeviceUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import rx.Subscriber;

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null payload is ignored; new String decodes the bytes with the platform default
        // charset.
        byte[] payload = msg.getPayload();
        if (payload != null) {
            String data = new String(payload);
            PushData pushData = null;
            // Fallback title and text. A successful parse overwrites them with whatever PushData
            // holds, including null.
            String title = "成本卖";
            String content = "您有新的消息通知~";
            try {
                // Only JSONException is caught. When it is thrown, pushData stays null and the
                // check below skips posting.
                pushData = JSON.parseObject(data, PushData.class);
                title = pushData.getTitle();
                content = pushData.getContent();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The builder is filled before the tap action is known, and each branch below only
            // adds a content intent. setPriority(1) equals NotificationCompat.PRIORITY_HIGH.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setPriority(1)
                    .setWhen(System.currentTimeMillis())
                    .setTicker("成本卖有新的消息通知！")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (pushData != null) {
                if (!LoginHelper.isLoggedIn()) {
                }
                // type is compared as a string, and only 0, 1, 2 and 101 are handled; any other
                // value still gets a notification, but with no content intent.
                String type = pushData.getType();
                // While the app is running, types 0 and 2 attach a PendingIntent for an empty
                // Intent that names no Activity, and type 1 opens WebActivity with the pushed url.
                if (AppUtils.isAppRunning(this)) {
                    if (type.equals("0")) {
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
                        builder.setContentIntent(pendingIntent);
                    } else if (type.equals("1")) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", pushData.getUrl());
                        intent.putExtra("title", AppKeys.appName);
                        // Request code 0 together with FLAG_UPDATE_CURRENT reuses one
                        // PendingIntent per target Activity and replaces its extras with the
                        // latest ones.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                    } else if (type.equals("2")) {
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
                        builder.setContentIntent(pendingIntent);
                        // For a wish jump, this also posts tag_wish_edit_refresh on EventBus with
                        // an empty payload.
                        if (pushData.getJump().equals("wish")) {
                            EventBus.getInstance().post("tag_wish_edit_refresh", "");
                        }
                    } else if (type.equals("101")) {// 补丁下载
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
                        builder.setContentIntent(pendingIntent);
                        EventBus.getInstance().post("tag_tinker_patch_get", "");
                    }

                } else {
                    // 打开自定义的Activity
                    if (type.equals("0")) {
                        // When the app is not running, type 0 opens MainActivity; SINGLE_TOP with
                        // CLEAR_TOP reuses an existing instance instead of stacking a new one.
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                    } else if (type.equals("1")) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", pushData.getUrl());
                        intent.putExtra("title", AppKeys.appName);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                    } else if (type.equals("2")) {
                        if (pushData.getJump().equals("wish")) {// 跳转到心愿
                            Intent intent = new Intent(this, MainActivity.class);
                            // The tab extra carries the resource id R.id.rb_bar_wish for
                            // MainActivity. A type-2 push whose jump is anything but wish gets no
                            // content intent.
                            intent.putExtra("tab", R.id.rb_bar_wish);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setContentIntent(pendingIntent);
                        }

                    } else if (type.equals("101")) {// 补丁下载
                        // The event is posted before the intent is built, and the notification is
                        // still suppressed below, so the intent set here is never shown.
                        EventBus.getInstance().post("tag_tinker_patch_get", "");
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);

                    }
                }
                // The fixed id 326 makes each push replace the previous notification. Assigning
                // flags replaces the whole bit set with FLAG_AUTO_CANCEL alone.
                if (!type.equals("101")) {
                    Notification tNotification = builder.build();
                    tNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(326, tNotification);
                }
            }
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        uploadClientId(cid);
    }

    /**
     * Sends the device id, the new client id, the constant 1 and the device model to
     * saveGetuiToken. The result goes to an empty handleResult, errors are only printed, and
     * nothing is retried.
     */
    private void uploadClientId(String clientId) {
        String id = DeviceIdUtils.getDeviceId(this);
        String model = DeviceUtils.getModel();
        ApiClient.getInstance().getApiService()
                .saveGetuiToken(
                        id, clientId, 1, model
                )
                .subscribe(new Subscriber() {
                          @Override
                          public void onCompleted() {

                          }

                          @Override
                          public void onError(Throwable e) {
                              e.printStackTrace();

                          }

                          @Override
                          public void onNext(Object o) {
                              // The raw Subscriber hands onNext an Object, and this cast throws
                              // ClassCastException if the emitted value is not a BaseResult.
                              BaseResult result = (BaseResult) o;
                              handleResult(result);
                          }

                          public void handleResult(BaseResult result) {
                          }
                      }
                );
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }
}
