package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import unnamed.InjectionHelper;

/**
 * Builds VideoViewHolder instances and runs member injection on each before returning it.
 */
public final class VideoViewHolderFactory implements InjectionFactory<VideoViewHolder> {
    private final MembersInjector<VideoViewHolder> membersInjector;

    private VideoViewHolderFactory(MembersInjector<VideoViewHolder> membersInjector) {
        // Checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<VideoViewHolder> create(MembersInjector<VideoViewHolder> membersInjector) {
        return new VideoViewHolderFactory(membersInjector);
    }

    public final Object get() {
        // A new holder is made on every call, then injected.
        return (VideoViewHolder) InjectionHelper.inject(this.membersInjector, new VideoViewHolder());
    }
}
