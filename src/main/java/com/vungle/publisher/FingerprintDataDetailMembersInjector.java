/*
 * Members injector that gives each FingerprintDataDetail the DataDetail provider itself, so no
 * DataDetail is built during injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintDataDetailMembersInjector implements MembersInjector<FingerprintDataDetail> {
    private final Provider<DataDetail> dataDetailProvider;

    private FingerprintDataDetailMembersInjector(Provider<DataDetail> dataDetailProvider) {
        assert dataDetailProvider != null;
        this.dataDetailProvider = dataDetailProvider;
    }

    public static MembersInjector<FingerprintDataDetail> create(Provider<DataDetail> dataDetailProvider) {
        return new FingerprintDataDetailMembersInjector(dataDetailProvider);
    }

    @Override
    public void injectMembers(FingerprintDataDetail instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field holds the provider, not a value; each later get on it by the detail object may
        // build a new DataDetail, depending on the provider.
        instance.dataDetail = dataDetailProvider;
    }
}
