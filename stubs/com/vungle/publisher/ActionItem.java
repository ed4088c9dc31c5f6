package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ActionItem, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ActionItem {
    public javax.inject.Provider<Action2> action;
}
