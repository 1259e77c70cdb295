// Stand-in for Umeng share's UMShareAPI (share and WeChat sign-in service, not available here;
// a sign-in answers with one stand-in account).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No platform can be reached here: a sign-in (getPlatformInfo) answers, on the main thread,
 * onStart and then onComplete with the profile of one stand-in WeChat account, the one that the
 * backend stand-in knows as user 10001. Removing an authorisation completes at once. Every request
 * is recorded in {@link #calls}.
 */
public class UMShareAPI {

    /** What the app asked, in order, e.g. "getPlatformInfo(WEIXIN)", "share(QQ)". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        calls.add("getPlatformInfo(" + platform + ")");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> profile = new HashMap<String, String>();
                profile.put("openid", "wx-openid-xiaoming");
                profile.put("unionid", "wx-unionid-xiaoming");
                profile.put("name", "小明");
                profile.put("iconurl", "");
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        calls.add("deleteOauth(" + platform + ")");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult(" + requestCode + "," + resultCode + ")");
    }

    public void release() {
        calls.add("release");
    }
}
