/*
 * A WebChromeClient that reports page-load progress through whichever widget it was built with: a
 * ProgressBar, a ProgressDialog or a title TextView, or both title and bar in the three-argument
 * form. Progress values set the bar and its visibility, or dismiss the dialog at 100. Received
 * titles are copied into the TextView. JavaScript alert, prompt and before-unload dialogs are
 * answered at once instead of being shown as native dialogs. Every constructor casts the context
 * to Activity, so the context must be one.
 */
package com.dalvivia.cbm.business.commonui.web;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvivia.common.util.ToastUtils;

/**
 * ProgressWebChromeClient 进度消息框
 */
public class ProgressWebChromeClient extends WebChromeClient {

    private TextView titleView = null; // 标题TextView
    private ProgressBar progressBar = null; // 进度条
    private ProgressDialog progressDialog = null; // 进度对话框
    private Context context = null; // 上下文
    private Activity activity;

    /**
     * 初始化一个参数时
     *
     * @param context - 上下文
     */
    public ProgressWebChromeClient(Context context) {
        activity = (Activity) context;
        this.context = context;
    }

    /**
     * 初始化两个参数时
     *
     * @param context        - 上下文
     * @param progressDialog - 进度对话框
     */
    public ProgressWebChromeClient(Context context, ProgressDialog progressDialog) {
        activity = (Activity) context;
        this.context = context; // 获取上下文
        this.progressDialog = progressDialog; // 获取进度对话框
        // The dialog is shown as soon as the client is built and stays up until onProgressChanged
        // receives 100.
        this.progressDialog.show(); // 显示对话框
    }

    /**
     * 初始化两个参数时
     *
     * @param context     - 上下文
     * @param progressBar - 进度条
     */
    public ProgressWebChromeClient(Context context, ProgressBar progressBar) {
        activity = (Activity) context;
        this.context = context; // 获取上下文
        this.progressBar = progressBar; // 获取进度条
        // WebView reports progress from 0 to 100, so a max of 100 lets each value be set directly.
        this.progressBar.setMax(100); // 设置进度条最大值
    }

    /**
     * 初始化两个参数时
     *
     * @param context   - 上下文
     * @param titleView - 标题TextView
     */
    public ProgressWebChromeClient(Context context, TextView titleView) {
        activity = (Activity) context;
        this.context = context; // 获取上下文
        this.titleView = titleView; // 获取标题TextView
    }

    /**
     * 初始化三个参数时
     *
     * @param context     - 上下文
     * @param titleView   - 标题TextView
     * @param progressBar - 进度条
     */
    public ProgressWebChromeClient(Context context, TextView titleView, ProgressBar progressBar) {
        activity = (Activity) context;
        this.context = context; // 获取上下文
        this.titleView = titleView; // 获取标题TextView
        this.progressBar = progressBar; // 获取进度条
        this.progressBar.setMax(100); // 设置进度条最大值
    }

    // 运行处理进度变化
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar takes precedence, and the dialog is checked only when no bar was given. Example:
        // 40 sets the bar to 40 and keeps it visible, 100 hides it, and a later load reporting
        // less than 100 shows it again.
        if (progressBar != null) // 如果进度条不为null
        {
            progressBar.setProgress(newProgress); // 设置进度条进度
            if (newProgress == 100) // 如果进度条进度为100
            {
                progressBar.setVisibility(View.GONE); // 设置进度条不可见
            } else {
                progressBar.setVisibility(View.VISIBLE); // 设置进度条可见
            }
        } else if (progressDialog != null) // 如果进度对话框不为null
        {
            if (progressDialog.isShowing() && newProgress == 100) // 如果进度对话框显示并且已经完成
            {
                progressDialog.dismiss(); // 取消进度对话框
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    // 运行处理标题变化
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (titleView != null) // 如果标题TextView不为null
        {
            titleView.setText(title); // 设置标题
        }
        super.onReceivedTitle(view, title);
    }

    // 运行处理js提示框
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert text becomes a toast and the result is confirmed. Returning true tells WebView
        // the alert is handled, so no dialog appears.
        ToastUtils.show(activity, message);
        result.confirm();
        return true;
    }

    // 运行处理js输入框
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prompt is confirmed at once and no input box is shown.
        result.confirm();
        return true;
    }

    // 运行处理js离开页面确认框
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Confirming lets the page leave without asking the user.
        result.confirm();
        return true;
    }

}
