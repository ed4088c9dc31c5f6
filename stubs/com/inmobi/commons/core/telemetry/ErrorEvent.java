/*
 * Stand-in for InMobi's telemetry error event (the ad SDK can't be had here): an error that the
 * SDK met.
 */
package com.inmobi.commons.core.telemetry;

public class ErrorEvent {
    final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
