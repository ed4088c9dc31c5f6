package com.vungle.publisher;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the ad SDK's ApiRequest, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class ApiRequest {
    public static final Pattern URL_PATTERN = Pattern.compile("^https?://", Pattern.CASE_INSENSITIVE);

    public String url;
    public String adUrl;
    protected final Map<String, String> headers = new LinkedHashMap<String, String>();

    public final void setHeader(String name, String value) {
        headers.put(name, value);
    }

    protected abstract HttpMethod getHttpMethod();

    protected abstract RequestType getAdType();

    public void send() {
        Log.d("VungleProtocol", getAdType() + ": " + getHttpMethod() + " " + url + " (the ad network is not rebuilt)");
    }
}
