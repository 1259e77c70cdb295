// Stand-in for Umeng analytics' social.UMPlatformData (analytics service, not available here).
package com.umeng.analytics.social;

/** A share made by a user (usid) on a platform, as reported to the analytics. */
public class UMPlatformData {

    public enum UMedia {
        WEIXIN_FRIENDS, WEIXIN_CIRCLE, TENCENT_QQ, TENCENT_QZONE, SINA_WEIBO
    }

    private final UMedia meida;
    private final String usid;

    public UMPlatformData(UMedia meida, String usid) {
        this.meida = meida;
        this.usid = usid;
    }

    public UMedia getMeida() {
        return meida;
    }

    public String getUsid() {
        return usid;
    }
}
