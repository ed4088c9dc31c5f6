/*
 * Creates VideoView objects. get() constructs a new VideoView and runs the members injector on it;
 * a VideoViewInjector fills twelve fields, so each call returns a separate, injected view.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class VideoViewFactory
        implements InjectionFactory<VideoView> {

    private final MembersInjector<VideoView> membersInjector;

    private VideoViewFactory(MembersInjector<VideoView> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<VideoView> create(MembersInjector<VideoView> membersInjector) {
        return new VideoViewFactory(membersInjector);
    }

    @Override
    public final VideoView get() {
        return MembersInjectors.injectMembers(this.membersInjector, new VideoView());
    }
}
