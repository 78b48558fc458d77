/*
 * Keeps one Observable per event name, created on first register and never removed. register and
 * unregister hold the class lock, while post holds it only for the lookup and notifies outside it.
 * Posting a name that was never registered does nothing.
 */
package com.alvivia.battlenet.utils;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * App-wide events by name. post() calls each observer registered under the name at once, on the
 * posting thread, with an EventMessage.
 */
public class EventBus {
    private static final HashMap<String, Channel> channels = new HashMap<String, Channel>();

    public static synchronized void register(String name, Observer observer) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel();
            channels.put(name, channel);
        }
        channel.addObserver(observer);
    }

    public static synchronized void unregister(String name, Observer observer) {
        Channel channel = channels.get(name);
        if (channel != null) {
            channel.deleteObserver(observer);
        }
    }

    public static void post(String name, Object data) {
        Channel channel;
        synchronized (EventBus.class) {
            channel = channels.get(name);
        }
        if (channel != null) {
            channel.send(new EventMessage(name, data));
        }
    }

    static class Channel extends Observable {
        void send(EventMessage message) {
            // setChanged is required, because Observable's notifyObservers does nothing unless the
            // changed flag is set, and it clears the flag afterwards.
            setChanged();
            notifyObservers(message);
        }
    }
}
