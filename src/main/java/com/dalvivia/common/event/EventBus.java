/*
 * Routes events through one shared PublishSubject wrapped in a SerializedSubject, so post may be
 * called from any thread. subscribe builds a filter-and-cast chain for one tag and type and
 * returns the subscriber. The caller sets a callback on it and later passes it to unsubscribe;
 * events that arrive before the callback is set are dropped.
 */
package com.dalvivia.common.event;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's one event bus: a post under a tag reaches every subscriber of that tag whose type
 * the payload has, on the main thread.
 */
public class EventBus {

    private static final EventBus instance = new EventBus();

    /**
     * A PublishSubject delivers only events posted after a subscription starts, and nothing is
     * replayed.
     */
    private final Subject<Event, Event> bus = new SerializedSubject<>(PublishSubject.<Event>create());

    public static EventBus getInstance() {
        return instance;
    }

    public void post(String tag, Object payload) {
        bus.onNext(new Event(tag, payload));
    }

    public <T> EventSubscriber<T> subscribe(final String tag, final Class<T> type) {
        EventSubscriber<T> subscriber = new EventSubscriber<>();
        bus.filter(new Func1<Event, Boolean>() {
            @Override
            public Boolean call(Event event) {
                // isInstance is false for a null payload, so a post with null never reaches a
                // subscriber.
                return event.getTag().equals(tag) && type.isInstance(event.getPayload());
            }
        }).map(new Func1<Event, T>() {
            @Override
            public T call(Event event) {
                return type.cast(event.getPayload());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        return subscriber;
    }

    public void unsubscribe(EventSubscriber subscriber) {
        subscriber.unsubscribe();
    }
}
