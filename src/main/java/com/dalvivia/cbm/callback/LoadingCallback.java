/*
 * Runs the inherited BaseCallback failure or error handling first, then calls the abstract
 * onRequestDone, so subclasses get one hook that fires after either non-success outcome.
 */
package com.dalvivia.cbm.callback;

import android.content.Context;

import com.dalvivia.cbm.model.BaseResult;

public abstract class LoadingCallback extends BaseCallback {
    public LoadingCallback(Context context) {
        super(context);
    }

    @Override
    public void onFailure(BaseResult result) {
        super.onFailure(result);
        onRequestDone();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onRequestDone();
    }

    public abstract void onRequestDone();
}
