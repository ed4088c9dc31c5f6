package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ProtocolRequest, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public final class ProtocolRequest extends ApiRequest {
    private final RequestType type;
    private final HttpMethod method;

    public ProtocolRequest(RequestType type, HttpMethod method, String url) {
        this.type = type;
        this.method = method;
        this.url = url;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return method;
    }

    @Override
    protected RequestType getAdType() {
        return type;
    }
}
