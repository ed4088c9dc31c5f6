/*
 * A request that reports the local-ad type and is sent with HTTP GET, carrying an AdRequestData
 * field.
 */
package com.vungle.publisher;

public final class LocalAdRequest extends ValidatedUrlRequest {
    AdRequestData request;

    protected LocalAdRequest() {}

    @Override
    protected final RequestType getAdType() {
        return RequestType.requestLocalAd;
    }

    @Override
    protected final HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }
}
