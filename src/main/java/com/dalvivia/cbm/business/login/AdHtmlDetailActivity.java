/*
 * Web page opened when the launch ad is tapped; a back press is intercepted to call
 * CbmApplication's exit() and then start MainActivity, instead of the default back behaviour.
 */
package com.dalvivia.cbm.business.login;

import android.content.Intent;
import android.os.Bundle;

import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;

/**
 * 专门用于启动页面广告的网址访问
 */

public class AdHtmlDetailActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        exitToMain();
    }
    public void exitToMain() {
        CbmApplication.getInstance().exit();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }


}
