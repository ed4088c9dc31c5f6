/*
 * Stand-in for InMobi's telemetry (the ad SDK can't be had here): it keeps the error events that
 * the SDK submits; none is sent anywhere.
 */
package com.inmobi.commons.core.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryComponent {
    private static final TelemetryComponent INSTANCE = new TelemetryComponent();
    private final List<ErrorEvent> events = new ArrayList<>();

    public static TelemetryComponent getInstance() {
        return INSTANCE;
    }

    public synchronized void submit(ErrorEvent event) {
        this.events.add(event);
    }

    public synchronized List<ErrorEvent> getEvents() {
        return new ArrayList<>(this.events);
    }
}
