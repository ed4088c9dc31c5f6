/*
 * Stand-in for InMobi's ad request status (the ad SDK can't be had here): why an ad request failed.
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode {
        NO_FILL, INTERNAL_ERROR, NETWORK_UNREACHABLE, REQUEST_TIMED_OUT
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return this.statusCode;
    }
}
