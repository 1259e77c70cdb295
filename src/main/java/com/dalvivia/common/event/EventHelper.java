package com.dalvivia.common.event;

/** Holds the EventSubscriber callback under the name the home lists use. */
public class EventHelper {

    public interface Callback<T> extends EventSubscriber.EventCallback<T> {
    }
}
