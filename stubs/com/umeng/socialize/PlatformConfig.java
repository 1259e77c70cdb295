// Stand-in for Umeng share's PlatformConfig (share service, not available here).
package com.umeng.socialize;

/** Keeps which platforms the app configured (the keys themselves are not kept); see UMShareAPI.calls. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        UMShareAPI.calls.add("setWeixin");
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        UMShareAPI.calls.add("setSinaWeibo");
    }

    public static void setQQZone(String appId, String appKey) {
        UMShareAPI.calls.add("setQQZone");
    }
}
