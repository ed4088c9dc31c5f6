package com.vungle.publisher;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad SDK's EventBus2, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class EventBus2 {
    private final EventBus bus = new EventBus();

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
