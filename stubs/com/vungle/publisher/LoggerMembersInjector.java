package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's LoggerMembersInjector, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public final class LoggerMembersInjector {
    private LoggerMembersInjector() {
    }

    public static void injectLogger(AdContainer instance, Provider<Logger2> provider) {
        instance.logger = provider.get();
    }
}
