/*
 * Request that reports the trackEvent type and uses GET; the constructor is package-private, so
 * only this package can create one.
 */
package com.vungle.publisher;

public final class TrackEventRequest extends Request2 {
    Event event;
    Tracker tracker;

    TrackEventRequest() {
    }

    @Override
    protected final EventType getEventType() {
        return EventType.trackEvent;
    }

    @Override
    protected final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String toString() {
        // Prints the event type and the params inside braces, separated by a colon and a space.
        return (new StringBuilder())
                .append("{")
                .append(EventType.trackEvent)
                .append(": ")
                .append(params)
                .append("}")
                .toString();
    }
}
