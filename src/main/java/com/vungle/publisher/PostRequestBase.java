/*
 * Request base that fixes the HTTP method to POST; the override is final.
 */
package com.vungle.publisher;

public abstract class PostRequestBase extends Request2 {

    @Override
    protected final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
}
