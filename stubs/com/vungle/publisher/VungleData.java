package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's VungleData, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class VungleData {
    public ChunkSender chunkSender;
    public Dispatcher dispatcher;
    public AdEventListener eventListener;
    public Logger2 logger;
}
