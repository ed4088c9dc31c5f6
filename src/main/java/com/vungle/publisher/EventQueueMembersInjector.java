/*
 * Members injector for EventQueue that takes four providers at create and wires them into the
 * queue's fields on each injection. Only the providers are kept between injections, so queues
 * built by the same injector share whatever those providers hand out.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class EventQueueMembersInjector implements MembersInjector<EventQueue> {
    private final Provider<Events> events;
    private final Provider<TrackEventRequestData> trackEventRequestData;
    private final Provider<EventQueue2> eventQueue2;
    private final Provider<Clock2> clock;

    private EventQueueMembersInjector(Provider<Events> events,
                                      Provider<TrackEventRequestData> trackEventRequestData,
                                      Provider<EventQueue2> eventQueue2,
                                      Provider<Clock2> clock) {
        // These asserts run only with assertions enabled; without them a null provider is stored
        // and fails at injection time.
        assert events != null;
        this.events = events;
        assert trackEventRequestData != null;
        this.trackEventRequestData = trackEventRequestData;
        assert eventQueue2 != null;
        this.eventQueue2 = eventQueue2;
        assert clock != null;
        this.clock = clock;
    }

    public static MembersInjector<EventQueue> create(Provider<Events> events,
                                                     Provider<TrackEventRequestData> trackEventRequestData,
                                                     Provider<EventQueue2> eventQueue2,
                                                     Provider<Clock2> clock) {
        return new EventQueueMembersInjector(events, trackEventRequestData, eventQueue2, clock);
    }

    @Override
    public void injectMembers(EventQueue instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Events stays a provider and the request data is taken once, while the queue and clock go
        // through DoubleCheck.lazy before they are stored.
        instance.events = events;
        // Resolved during injection, so an error building the request data surfaces while the
        // queue is being created.
        instance.trackEventRequestData = trackEventRequestData.get();
        // DoubleCheck.lazy delays the provider's get until the first read and then caches that
        // value, so later reads return the same object.
        instance.eventQueue2 = DoubleCheck.lazy(eventQueue2);
        instance.clock = DoubleCheck.lazy(clock);
    }
}
