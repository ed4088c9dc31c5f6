/*
 * A request that reports the streaming-ad type and uses HTTP GET, with no data fields of its own.
 */
package com.vungle.publisher;

public final class StreamingAdRequest extends ValidatedUrlRequest {
    protected StreamingAdRequest() {}

    @Override
    protected final RequestType getAdType() {
        return RequestType.requestStreamingAd;
    }

    @Override
    protected final HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }
}
