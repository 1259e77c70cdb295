package com.dalvivia.common.util;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {

    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view);
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** io to main thread, unsubscribed at the lifecycle event matching the one it started in. */
    public static <T> Observable.Transformer<T, T> bindLifecycle(final LifecycleProvider<?> provider) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtils.<T>applySchedulers()).compose(provider.<T>bindToLifecycle());
            }
        };
    }

    /** io to main thread, unsubscribed when the activity is destroyed. */
    public static <T> Observable.Transformer<T, T> bindToActivity(final LifecycleProvider<ActivityEvent> activity) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtils.<T>applySchedulers())
                        .compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
            }
        };
    }
}
