/*
 * Factory that, despite its name, builds TrackEventRequestData rather than a request: each get
 * makes a new object and runs the stored members injector on it before returning.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class TrackEventRequestFactory implements InjectionFactory<TrackEventRequestData> {
    private final MembersInjector<TrackEventRequestData> membersInjector;

    private TrackEventRequestFactory(MembersInjector<TrackEventRequestData> membersInjector) {
        // Checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<TrackEventRequestData> create(MembersInjector<TrackEventRequestData> membersInjector) {
        return new TrackEventRequestFactory(membersInjector);
    }

    @Override
    public TrackEventRequestData get() {
        return MembersInjectors.injectMembers(membersInjector, new TrackEventRequestData());
    }
}
