package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdResponseBaseInjector, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public final class AdResponseBaseInjector {
    private AdResponseBaseInjector() {
    }

    public static void injectEvents(AdResponse instance, Provider<Events> provider) {
        instance.events = provider.get();
    }
}
