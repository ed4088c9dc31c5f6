package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's ReportAdInjector, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public final class ReportAdInjector {
    private ReportAdInjector() {
    }

    public static void injectEvents(ReportAdManager instance, Provider<Events> provider) {
        instance.events = provider.get();
    }
}
