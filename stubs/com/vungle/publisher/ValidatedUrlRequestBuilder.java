package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ValidatedUrlRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class ValidatedUrlRequestBuilder<H> extends RequestBase {
    public String baseUrl;

    protected abstract ApiRequest getBuilder();

    @SuppressWarnings("unchecked")
    protected H create() {
        return (H) getBuilder();
    }
}
