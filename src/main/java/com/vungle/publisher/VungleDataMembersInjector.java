/*
 * Members injector that fills all four collaborator fields of a VungleData from providers given to
 * create. The chunk sender, dispatcher and event listener set here are what the exception and
 * fingerprint senders read from their owner when they run.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VungleDataMembersInjector implements MembersInjector<VungleData> {
    private final Provider<ChunkSender> chunkSender;
    private final Provider<Dispatcher> dispatcher;
    private final Provider<AdEventListener> eventListener;
    private final Provider<Logger2> logger;

    private VungleDataMembersInjector(Provider<ChunkSender> chunkSender,
                                      Provider<Dispatcher> dispatcher,
                                      Provider<AdEventListener> eventListener,
                                      Provider<Logger2> logger) {
        assert chunkSender != null;
        this.chunkSender = chunkSender;
        assert dispatcher != null;
        this.dispatcher = dispatcher;
        assert eventListener != null;
        this.eventListener = eventListener;
        assert logger != null;
        this.logger = logger;
    }

    public static MembersInjector<VungleData> create(Provider<ChunkSender> chunkSender,
                                                     Provider<Dispatcher> dispatcher,
                                                     Provider<AdEventListener> eventListener,
                                                     Provider<Logger2> logger) {
        return new VungleDataMembersInjector(chunkSender, dispatcher, eventListener, logger);
    }

    @Override
    public void injectMembers(VungleData instance) {
        // A null target throws before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // All four are resolved now, in this order, so each VungleData holds fixed objects; if one
        // get throws, the later fields stay unset.
        instance.chunkSender = chunkSender.get();
        instance.dispatcher = dispatcher.get();
        instance.eventListener = eventListener.get();
        instance.logger = logger.get();
    }
}
