/*
 * Gives an ExtendedEventItem its data by calling the stored ExtendedEventData provider once per
 * injection. Unlike ActionItemInjector, which stores the provider itself, this stores the object
 * the provider returns.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedEventItemInjector implements MembersInjector<ExtendedEventItem> {
    private final Provider<ExtendedEventData> dataProvider;

    private ExtendedEventItemInjector(Provider<ExtendedEventData> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<ExtendedEventItem> create(Provider<ExtendedEventData> dataProvider) {
        return new ExtendedEventItemInjector( dataProvider);
    }

    @Override
 public final void injectMembers(ExtendedEventItem instance) {
        // Rejecting null first means the provider is not called for an instance that could not
        // take its result.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
instance.data = dataProvider.get();
    }
}
