/*
 * Sets a ViewModel's eventBus from an EventBus2 provider, calling get() once per injection.
 * Whether separate models share one bus depends on what the provider returns for each call.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelInjector implements MembersInjector {
    private final Provider<EventBus2> eventBusProvider;

    private ViewModelInjector(Provider<EventBus2> eventBusProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<ViewModel> create(Provider<EventBus2> eventBusProvider) {
        return new ViewModelInjector(eventBusProvider);
    }

    public final void injectMembers(Object object) {
        ViewModel v = (ViewModel) object;
        if (v == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        v.eventBus = this.eventBusProvider.get();
    }
}
