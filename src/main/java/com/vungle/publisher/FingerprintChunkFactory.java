/*
 * Factory that builds a ChunkSender for each get and runs the stored members injector on it, so
 * every caller receives its own instance with its fields set by the injector given to create.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class FingerprintChunkFactory implements InjectionFactory<ChunkSender> {
    private final MembersInjector<ChunkSender> membersInjector;

    private FingerprintChunkFactory(MembersInjector<ChunkSender> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<ChunkSender> create(MembersInjector<ChunkSender> membersInjector) {
        return new FingerprintChunkFactory(membersInjector);
    }

    @Override
    public ChunkSender get() {
        return MembersInjectors.injectMembers(membersInjector, new ChunkSender());
    }
}
