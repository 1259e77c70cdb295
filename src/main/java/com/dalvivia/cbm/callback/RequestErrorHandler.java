package com.dalvivia.cbm.callback;

import android.content.Context;

/**
 * The screens' own failure sink (BaseActivity/BaseFragment.activityHelper): toasts as BaseCallback
 * does, also for errors of requests made outside ApiSubscriber.
 */
public class RequestErrorHandler extends BaseCallback {

    public RequestErrorHandler(Context context) {
        super(context);
    }

    public void handleError(Throwable e) {
        onError(e);
    }
}
