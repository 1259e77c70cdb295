package com.dalvivia.common.event;

/** Another name some screens use for the one EventBus. */
public class RxBus {

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }

    public interface EventCallback<T> extends EventSubscriber.EventCallback<T> {
    }
}
