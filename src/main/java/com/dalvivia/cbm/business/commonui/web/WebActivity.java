/*
 * Shows the page from the "url" extra in a WebView with JavaScript on, the bridge exposed as
 * "android" and ProgressWebChromeClient reporting progress. Before loading, syncCookies clears
 * session cookies and sets the stored user id and a signature derived from user id and session
 * key, so the first request carries them. Links to the opened page's host stay in the view, other
 * links go to an external viewer, and Back walks the WebView history before leaving. An
 * "isShowHeader" extra of false hides the action bar.
 */
package com.dalvivia.cbm.business.commonui.web;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivityWebBinding;
import com.dalvivia.common.util.EncryptUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;

/**
 * Html内容浏览查看页面
 * Intent Values:
 * title
 * url
 */
public class WebActivity extends BaseActivity {

    protected ActivityWebBinding binding;
    protected String url, title;
    boolean showHeader = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        title = getIntent().getExtras().getString("title");
        url = getIntent().getExtras().getString("url");
        showHeader = getIntent().getBooleanExtra("isShowHeader", true);
        initData();

        initWebView();
    }

    @Override
    protected void initData() {
        super.initData();
        if (showHeader) {
            binding.actionBar.tvTitle.setText(title);
            RxUtils.clicks(binding.actionBar.ivBack).subscribe(backPressedAction);
        } else {
            binding.actionBar.getRoot().setVisibility(View.GONE);
        }


    }

    private void initWebView() {
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(new JavascriptBridge(this), "android");

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading dialog is dismissed both on finish and on error, so it closes
                // whichever way the load ends.
                dismissDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissDialog();
                binding.webView.setVisibility(View.GONE);
                ToastUtils.show(getApplicationContext(), "请求失败，请退出重试");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only pages on the opened page's host stay in this view, which carries the bridge.
                Uri link = Uri.parse(url);
                // getHost returns null for URLs without an authority, and TextUtils.equals treats
                // two nulls as equal. Such a link therefore stays here only if the opened URL also
                // has no host. Returning true in both branches means the WebView never loads the
                // URL on its own.
                if (TextUtils.equals(link.getHost(), Uri.parse(WebActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, link));
                }
                return true;
            }
        });


        binding.webView.setWebChromeClient(new ProgressWebChromeClient(this));

        syncCookies(this, url);
        binding.webView.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();//返回上个页面
        } else {
            super.onBackPressed();//退出WebView
        }
    }


    /**
     * Clears session cookies first. Only when both the stored user id and session key are
     * non-empty does it set a userid cookie and an appsign cookie holding EncryptUtils.encrypt of
     * their upper-cased concatenation, then sync. For example, "ab" and "cd" are signed as
     * encrypt("ABCD"). Any exception is printed and swallowed, so the page still loads.
     */
    public static void syncCookies(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();

            String userId = SpUtils.getString("key_userid"),sessionKey = SpUtils.getString("key_sessionKey");
            if(!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(sessionKey)){
                cookieManager.setCookie(url, String.format("userid=%s",SpUtils.getString("key_userid")));
                cookieManager.setCookie(url, String.format("appsign=%s", EncryptUtils.encrypt((userId + sessionKey).toUpperCase())));
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
