package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ControllerHolder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ControllerHolder {
    public javax.inject.Provider<Session> session;
    public javax.inject.Provider<Settings> settings;
}
