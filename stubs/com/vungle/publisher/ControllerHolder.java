package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's ControllerHolder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ControllerHolder {
    public Provider<Session> session;
    public Provider<Settings> settings;
}
