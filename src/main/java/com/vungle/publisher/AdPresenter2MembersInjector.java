/*
 * Fills an AdPresenter2 with four dependencies, each taken with a fresh get() on every
 * injectMembers call. appContext is set through BaseAd, configListener and adContext through
 * AdBase2, and adPresenterListener on AdPresenter2 itself. If the listener provider is
 * AdPresenter2ListenerFactory, the listener it builds stores the presenter provider rather than
 * calling it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdPresenter2MembersInjector implements MembersInjector {
    
    private final Provider<AppContext> configProvider;
    
    private final Provider<ConfigListener> configListenerProvider;
    
    private final Provider<AdContext> adContextProvider;
    
    private final Provider<AdPresenterListener> adPresenterListenerProvider;

    private AdPresenter2MembersInjector(Provider<AppContext> configProvider, Provider<ConfigListener> configListenerProvider, Provider<AdContext> adContextProvider, Provider<AdPresenterListener> adPresenterListenerProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert configListenerProvider != null;
        this.configListenerProvider = configListenerProvider;
        assert adContextProvider != null;
        this.adContextProvider = adContextProvider;
        assert adPresenterListenerProvider != null;
        this.adPresenterListenerProvider = adPresenterListenerProvider;
    }

    public static MembersInjector<AdPresenter2> create(Provider<AppContext> configProvider, Provider<ConfigListener> configListenerProvider, Provider<AdContext> adContextProvider, Provider<AdPresenterListener> adPresenterListenerProvider) {
        return new AdPresenter2MembersInjector(configProvider, configListenerProvider, adContextProvider, adPresenterListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // A null argument passes this cast, so the check below is what rejects it. The check
        // throws before any provider is touched, so no dependency is built.
        AdPresenter2 instance = (AdPresenter2) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseAd) instance).appContext = configProvider.get();
        ((AdBase2) instance).configListener = configListenerProvider.get();
        ((AdBase2) instance).adContext = adContextProvider.get();
        // The casts above name the class that declares each field, because Java binds field access
        // to the static type of the expression.
        instance.adPresenterListener = adPresenterListenerProvider.get();
    }
}
