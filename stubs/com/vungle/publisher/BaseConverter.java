package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's BaseConverter, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class BaseConverter<L> {
    protected abstract Object[] newArray(int length);

    protected abstract Object newInstance();
}
