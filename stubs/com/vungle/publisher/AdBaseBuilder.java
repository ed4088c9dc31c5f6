package com.vungle.publisher;

import org.json.JSONException;

/**
 * Stand-in for the ad SDK's AdBaseBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class AdBaseBuilder<A, O extends AdBase, T extends Ad<?, ?, ?, ?>, B> {
    public abstract O build(T ad) throws JSONException;
}
