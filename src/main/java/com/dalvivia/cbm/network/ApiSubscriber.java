/*
 * Bridges ApiService Observables to callbacks: onStart shows the optional loading indicator, each
 * emitted result is routed by handleResult, and the indicator is hidden on completion or error.
 * Subclasses supply onSuccess, while failures and thrown errors go to the ResultCallback given at
 * construction.
 */
package com.dalvivia.cbm.network;

import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.callback.ResultCallback;

import rx.Subscriber;

public abstract class ApiSubscriber<T extends BaseResult> extends Subscriber<T> {
    /**
     * Must be non-null, since handleResult and onError call it without a check.
     */
    ResultCallback callback;
    LoadingListener loadingListener;


    @Override
    public void onNext(T result) {
        handleResult(result);
    }

    public ApiSubscriber(ResultCallback callback) {
        this.callback = callback;
    }

    public ApiSubscriber(ResultCallback callback, LoadingListener loadingListener) {
        this.callback = callback;
        this.loadingListener = loadingListener;
    }

    @Override
    public void onCompleted() {
        if (loadingListener != null) {
            loadingListener.hideLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loadingListener != null) {
            loadingListener.showLoading();
        }
    }

    public void handleResult(T result) {
        // isDataEmpty also counts as success, so an empty payload still reaches onSuccess; a null
        // result goes to onFailure as null.
        if (result != null && (result.isSuccess() || result.isDataEmpty())) {
            onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }

    public abstract void onSuccess(T result);

    @Override
    public void onError(Throwable e) {
        if (loadingListener != null) {
            loadingListener.hideLoading();
        }
        e.printStackTrace();
        callback.onError(e);
    }


}
