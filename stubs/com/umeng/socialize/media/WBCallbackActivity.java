// Stand-in for Umeng share's media.WBCallbackActivity (Weibo share callback, not available here).
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.sina.response.SinaBaseResponse;

/**
 * Where Weibo returns after a share. No Weibo share can be made here, so there is never a
 * response to read: the screen records that it was opened and closes.
 */
public class WBCallbackActivity extends Activity implements IWeiboHandler$Response {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.calls.add("weiboCallback");
        finish();
    }

    @Override
    public void handleResponse(SinaBaseResponse sinaBaseResponse) {
        finish();
    }
}
