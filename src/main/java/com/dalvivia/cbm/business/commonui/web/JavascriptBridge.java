/*
 * WebActivity exposes this object to page JavaScript under the name "android". addMethod carries
 * the annotation so scripts can call it. It posts a Runnable to a Handler bound to the thread that
 * created the bridge.
 */
package com.dalvivia.cbm.business.commonui.web;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * 注意Js调用的Java方法一定要有 @JavascriptInterface 注解
 */
public class JavascriptBridge {
    private Activity activity;
    private Handler handler = new Handler();

    public JavascriptBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void addMethod() {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
