/*
 * Stand-in for Smart AdServer's no-ad error (the ad SDK can't be had here): the server had no ad
 * for the placement.
 */
package com.smartadserver.android.library.exception;

public class SASNoAdToDeliverException extends Exception {
    public SASNoAdToDeliverException(String message) {
        super(message);
    }
}
