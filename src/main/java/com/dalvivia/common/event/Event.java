package com.dalvivia.common.event;

/** What the EventBus carries: a tag and its payload. */
public class Event {

    private final String tag;
    private final Object payload;

    public Event(String tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public String getTag() {
        return tag;
    }

    public Object getPayload() {
        return payload;
    }
}
