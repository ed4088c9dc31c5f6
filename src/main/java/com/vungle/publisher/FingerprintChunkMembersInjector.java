/*
 * Members injector that wires a ChunkSender from three providers given to create.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintChunkMembersInjector implements MembersInjector<ChunkSender> {
    private final Provider<Events> events;
    private final Provider<FingerprintData> fingerprintData;
    private final Provider<FingerprintDataDetail> dataDetail;

    private FingerprintChunkMembersInjector(Provider<Events> events, Provider<FingerprintData> fingerprintData,
                                           Provider<FingerprintDataDetail> dataDetail) {
        assert events != null;
        this.events = events;
        assert fingerprintData != null;
        this.fingerprintData = fingerprintData;
        assert dataDetail != null;
        this.dataDetail = dataDetail;
    }

    public static MembersInjector<ChunkSender> create(Provider<Events> events, Provider<FingerprintData> fingerprintData,
                                                     Provider<FingerprintDataDetail> dataDetail) {
        return new FingerprintChunkMembersInjector(events, fingerprintData, dataDetail);
    }

    @Override
    public void injectMembers(ChunkSender instance) {
        // A null ChunkSender is refused before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Events stays a provider, so the chunk sender decides when to call get and may receive a
        // value built after injection.
        instance.events = events;
        // These two are resolved once here, data before detail, so each chunk sender keeps the
        // objects it was injected with.
        instance.fingerprintData = fingerprintData.get();
        instance.dataDetail = dataDetail.get();
    }
}
