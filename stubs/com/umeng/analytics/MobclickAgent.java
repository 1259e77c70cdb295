// Stand-in for Umeng analytics' MobclickAgent (analytics service, not available here).
package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.social.UMPlatformData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sends nothing anywhere: every start, page resume/pause and social event is recorded in {@link #calls}. */
public class MobclickAgent {

    /** What the app reported, in order, e.g. "onResume(MainActivity)", "onSocialEvent(WEIXIN_CIRCLE,12)". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static class UMAnalyticsConfig {
        final String appKey;
        final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        calls.add("startWithConfigure(" + config.appKey + "," + config.channelId + ")");
    }

    public static void onResume(Context context) {
        calls.add("onResume(" + context.getClass().getSimpleName() + ")");
    }

    public static void onPause(Context context) {
        calls.add("onPause(" + context.getClass().getSimpleName() + ")");
    }

    public static void onSocialEvent(Context context, UMPlatformData data) {
        calls.add("onSocialEvent(" + data.getMeida() + "," + data.getUsid() + ")");
    }
}
