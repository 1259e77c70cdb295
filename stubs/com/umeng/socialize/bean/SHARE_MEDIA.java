// Stand-in for Umeng share's bean.SHARE_MEDIA (share service, not available here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
