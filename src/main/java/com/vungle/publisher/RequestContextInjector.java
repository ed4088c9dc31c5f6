/*
 * Fills a RequestContext with an Android Context, a Demographic and a DeviceInfo, calling each of
 * the three providers passed to create once per injectMembers call.
 */
package com.vungle.publisher;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestContextInjector implements MembersInjector<RequestContext> {
    private final Provider<Context> contextProvider;
    private final Provider<Demographic> demographicProvider;
    private final Provider<DeviceInfo> infoProvider;

    private RequestContextInjector(Provider<Context> contextProvider, Provider<Demographic> demographicProvider, Provider<DeviceInfo> infoProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert demographicProvider != null;
        this.demographicProvider = demographicProvider;
        assert infoProvider != null;
        this.infoProvider = infoProvider;
    }

    public static MembersInjector<RequestContext> create(Provider<Context> contextProvider, Provider<Demographic> demographicProvider, Provider<DeviceInfo> infoProvider) {
        return new RequestContextInjector( contextProvider,  demographicProvider,  infoProvider);
    }

    @Override
 public final void injectMembers(RequestContext instance) {
        // A null instance throws before any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
// Providers are called in field order. If one throws, the fields assigned before it keep their new
// values, and the later ones are left as they were.
instance.context = contextProvider.get();
instance.demographic = demographicProvider.get();
instance.deviceInfo = infoProvider.get();
    }
}
