package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdListener {
    public Provider<AdEventNotifier> notifier;
}
