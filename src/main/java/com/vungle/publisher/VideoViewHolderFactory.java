/*
 * Creates VideoViewHolder instances. get() builds a new holder and passes it through the members
 * injector; a VideoViewHolderInjector stores a VideoView provider on it, so no VideoView is built
 * until the holder asks for one.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class VideoViewHolderFactory implements InjectionFactory<VideoViewHolder> {
    private final MembersInjector<VideoViewHolder> membersInjector;

    private VideoViewHolderFactory(MembersInjector<VideoViewHolder> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<VideoViewHolder> create(MembersInjector<VideoViewHolder> membersInjector) {
        return new VideoViewHolderFactory(membersInjector);
    }

    public final VideoViewHolder get() {
        return (VideoViewHolder) MembersInjectors.injectMembers(this.membersInjector, new VideoViewHolder());
    }
}
