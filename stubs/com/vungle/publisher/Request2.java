package com.vungle.publisher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's Request2, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class Request2 {
    protected final Map<String, String> params = new LinkedHashMap<String, String>();

    protected abstract HttpMethod getMethod();

    protected abstract EventType getEventType();
}
