package com.dalvivia.cbm.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvivia.cbm.model.BaseResult;

/**
 * Tells the user why a request failed: the server's message for a failed reply, a network hint
 * for an error. Subclasses add what happens after (LoadingCallback.onRequestDone).
 */
public abstract class BaseCallback implements ResultCallback {
    protected Context context;

    public BaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(BaseResult result) {
        String message = result == null ? null : result.getMessage();
        Toast.makeText(context, TextUtils.isEmpty(message) ? "请求失败" : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
