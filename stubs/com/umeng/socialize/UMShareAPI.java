// Stand-in for Umeng share's UMShareAPI (share and WeChat sign-in service, not available here).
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

/**
 * No platform can be reached here: a sign-in (getPlatformInfo) answers, on the main thread,
 * onStart and then onError "not available", so nobody is ever signed in. Removing an
 * authorisation that does not exist completes at once. Every request is recorded in {@link #calls}.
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
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " sign-in is not available"));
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
