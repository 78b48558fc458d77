package com.alvivia.battlenet.utils;

/**
 * What an EventBus observer receives in update(): the event name and the posted data.
 */
public class EventMessage {
    private final String name;
    private final Object data;

    EventMessage(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }
}
