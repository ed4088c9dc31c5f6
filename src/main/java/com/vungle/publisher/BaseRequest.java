/*
 * Abstract request base whose constructor zeroes the response code, retries and failures.
 */
package com.vungle.publisher;

public abstract class BaseRequest extends VungleRequest {

    public BaseRequest() {
        responseCode = 0;
        retries = 0;
        failures = 0;
    }
}
