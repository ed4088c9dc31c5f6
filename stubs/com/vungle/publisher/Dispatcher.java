package com.vungle.publisher;

import java.util.Collections;

/**
 * Stand-in for the ad SDK's Dispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class Dispatcher {
    public ChunkSender a(AppFingerprint fingerprint) {
        return new ChunkSender().a(Collections.singletonList(fingerprint));
    }
}
