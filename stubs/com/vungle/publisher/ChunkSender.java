package com.vungle.publisher;

import android.util.Log;

import javax.inject.Provider;

import java.util.List;

/**
 * Stand-in for the ad SDK's ChunkSender, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ChunkSender {
    public FingerprintDataDetail dataDetail;
    public Provider<Events> events;
    public FingerprintData fingerprintData;
    public List<?> messages;

    public ChunkSender a(List<?> chunk) {
        ChunkSender sender = new ChunkSender();
        sender.messages = chunk;
        return sender;
    }

    public void a() {
        Log.d("VungleData", "chunk of " + (messages == null ? 0 : messages.size()) + " (the ad network is not rebuilt)");
    }
}
