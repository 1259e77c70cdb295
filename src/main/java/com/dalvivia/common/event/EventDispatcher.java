package com.dalvivia.common.event;

/** Another name MainActivity uses for the one EventBus. */
public class EventDispatcher {

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }
}
