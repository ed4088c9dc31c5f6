/*
 * Stand-in for Smart AdServer's pending request error (the ad SDK can't be had here): an ad was
 * asked for while another request of the manager was pending.
 */
package com.smartadserver.android.library.exception;

public class SASPendingRequestException extends Exception {
    public SASPendingRequestException(String message) {
        super(message);
    }
}
