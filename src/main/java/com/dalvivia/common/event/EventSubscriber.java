package com.dalvivia.common.event;

import android.util.Log;

import rx.Subscriber;

/** One subscription on the EventBus; its callback gets each payload posted under its tag. */
public class EventSubscriber<T> extends Subscriber<T> {

    private EventCallback<T> callback;

    public void setCallback(EventCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T event) {
        if (callback != null) {
            callback.call(event);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("EventSubscriber", "event callback failed", e);
    }

    @Override
    public void onCompleted() {
    }

    public interface EventCallback<T> {
        void call(T event);
    }
}
