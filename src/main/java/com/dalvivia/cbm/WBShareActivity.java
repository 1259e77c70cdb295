package com.dalvivia.cbm;

import com.umeng.socialize.media.WBCallbackActivity;

/**
 * 接收微博分享回调的Activity
 */
public class WBShareActivity extends WBCallbackActivity{
}
