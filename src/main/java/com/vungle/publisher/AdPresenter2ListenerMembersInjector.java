/*
 * Wires an AdPresenterListener to seven collaborators held as providers. injectMembers writes
 * BaseAdListener's appContext first, then AdBaseListener's configListener and clockListener, then
 * the listener's own fields. Six fields receive a fresh get() result on each call. adPresenter
 * receives the provider itself, so the presenter is looked up only when the listener needs it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdPresenter2ListenerMembersInjector implements MembersInjector {
    
    private final Provider<AppContext> configProvider;
    
    private final Provider<ConfigListener> configListenerProvider;
    
    private final Provider<ClockListener> clockListenerProvider;
    
    private final Provider<JsBridgeListener> jsBridgeListenerProvider;
    
    private final Provider<ImageListener> imageListenerProvider;
    
    /**
     * Unlike the other six, this provider is never called during injection; it is handed to the
     * instance unchanged.
     */
    private final Provider<AdPresenter2> adPresenterProvider;
    
    private final Provider<DownloadListener> downloadListenerProvider;

    /**
     * Each assert runs only when assertions are enabled. With them off, any argument, null
     * included, is stored as given.
     */
    private AdPresenter2ListenerMembersInjector(Provider<AppContext> configProvider, Provider<ConfigListener> configListenerProvider, Provider<ClockListener> clockListenerProvider, Provider<JsBridgeListener> jsBridgeListenerProvider, Provider<ImageListener> imageListenerProvider, Provider<AdPresenter2> adPresenterProvider, Provider<DownloadListener> downloadListenerProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert configListenerProvider != null;
        this.configListenerProvider = configListenerProvider;
        assert clockListenerProvider != null;
        this.clockListenerProvider = clockListenerProvider;
        assert jsBridgeListenerProvider != null;
        this.jsBridgeListenerProvider = jsBridgeListenerProvider;
        assert imageListenerProvider != null;
        this.imageListenerProvider = imageListenerProvider;
        assert adPresenterProvider != null;
        this.adPresenterProvider = adPresenterProvider;
        assert downloadListenerProvider != null;
        this.downloadListenerProvider = downloadListenerProvider;
    }

    public static MembersInjector<AdPresenterListener> create(Provider<AppContext> configProvider, Provider<ConfigListener> configListenerProvider, Provider<ClockListener> clockListenerProvider, Provider<JsBridgeListener> jsBridgeListenerProvider, Provider<ImageListener> imageListenerProvider, Provider<AdPresenter2> adPresenterProvider, Provider<DownloadListener> downloadListenerProvider) {
        return new AdPresenter2ListenerMembersInjector(configProvider, configListenerProvider, clockListenerProvider, jsBridgeListenerProvider, imageListenerProvider, adPresenterProvider, downloadListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast comes before the null check. Null casts without error, so the check below still
        // catches it, while an object of another type fails here with ClassCastException.
        AdPresenterListener instance = (AdPresenterListener) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        ((BaseAdListener) instance).appContext = configProvider.get();
        
        ((AdBaseListener) instance).configListener = configListenerProvider.get();
        
        ((AdBaseListener) instance).clockListener = clockListenerProvider.get();
        
        instance.jsBridgeListener = jsBridgeListenerProvider.get();
        
        instance.imageListener = imageListenerProvider.get();
        
        // the provider itself is injected, not an instance
        instance.adPresenter = adPresenterProvider;
        
        // AdPresenter2's injector calls get() on its listener provider. Because adPresenter above
        // keeps only a provider, making one of the pair does not make the other in turn.
        instance.downloadListener = downloadListenerProvider.get();
    }
}
