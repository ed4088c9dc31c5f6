/*
 * Wires a JsBridgeListener to the twelve providers it holds. injectMembers first writes fields
 * through the BaseAdListener and ActivityListener types, then the listener's own fields. Two
 * fields, jsBridge and string, receive the provider itself; all other fields receive a get()
 * result taken at injection time. adContextProvider is the only provider asked twice: once for
 * ActivityListener's adContext and once for the listener's own.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsBridgeListenerMembersInjector implements MembersInjector {
    
    private final Provider<AppContext> configProvider;
    
    private final Provider<EventBus2> eventBusProvider;
    
    private final Provider<AdContext> adContextProvider;

    
    private final Provider<JsBridge> jsBridgeProvider;
    
    private final Provider<TrackerListener> trackerListenerProvider;
    
    /**
     * Passed to the instance without being called, so the String is obtained whenever the listener
     * calls get(), not fixed at injection.
     */
    private final Provider<String> stringProvider;
    
    private final Provider<SessionListener> sessionListenerProvider;
    
    private final Provider<LoaderListener> loaderListenerProvider;
    
    private final Provider<AdLoaderListener> adLoaderListenerProvider;
    
    private final Provider<AdViewListener> adViewListenerProvider;
    
    private final Provider<CacheListener> cacheListenerProvider;
    
    private final Provider<CacheConfig> cacheConfigProvider;

    /**
     * Each assert runs only with assertions enabled. With them off, a null provider is stored as
     * given.
     */
    private JsBridgeListenerMembersInjector(Provider<AppContext> configProvider, Provider<EventBus2> eventBusProvider, Provider<AdContext> adContextProvider, Provider<JsBridge> jsBridgeProvider, Provider<TrackerListener> trackerListenerProvider, Provider<String> stringProvider, Provider<SessionListener> sessionListenerProvider, Provider<LoaderListener> loaderListenerProvider, Provider<AdLoaderListener> adLoaderListenerProvider, Provider<AdViewListener> adViewListenerProvider, Provider<CacheListener> cacheListenerProvider, Provider<CacheConfig> cacheConfigProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert adContextProvider != null;
        this.adContextProvider = adContextProvider;
        assert jsBridgeProvider != null;
        this.jsBridgeProvider = jsBridgeProvider;
        assert trackerListenerProvider != null;
        this.trackerListenerProvider = trackerListenerProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert sessionListenerProvider != null;
        this.sessionListenerProvider = sessionListenerProvider;
        assert loaderListenerProvider != null;
        this.loaderListenerProvider = loaderListenerProvider;
        assert adLoaderListenerProvider != null;
        this.adLoaderListenerProvider = adLoaderListenerProvider;
        assert adViewListenerProvider != null;
        this.adViewListenerProvider = adViewListenerProvider;
        assert cacheListenerProvider != null;
        this.cacheListenerProvider = cacheListenerProvider;
        assert cacheConfigProvider != null;
        this.cacheConfigProvider = cacheConfigProvider;
    }

    public static MembersInjector<JsBridgeListener> create(Provider<AppContext> configProvider, Provider<EventBus2> eventBusProvider, Provider<AdContext> adContextProvider, Provider<JsBridge> jsBridgeProvider, Provider<TrackerListener> trackerListenerProvider, Provider<String> stringProvider, Provider<SessionListener> sessionListenerProvider, Provider<LoaderListener> loaderListenerProvider, Provider<AdLoaderListener> adLoaderListenerProvider, Provider<AdViewListener> adViewListenerProvider, Provider<CacheListener> cacheListenerProvider, Provider<CacheConfig> cacheConfigProvider) {
        return new JsBridgeListenerMembersInjector(configProvider, eventBusProvider, adContextProvider, jsBridgeProvider, trackerListenerProvider, stringProvider, sessionListenerProvider, loaderListenerProvider, adLoaderListenerProvider, adViewListenerProvider, cacheListenerProvider, cacheConfigProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast comes first. Null passes a cast, so the check below still rejects a null target
        // before any provider is asked.
        JsBridgeListener instance = (JsBridgeListener) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseAdListener) instance).appContext = configProvider.get();
        ((ActivityListener) instance).eventBus = eventBusProvider.get();
        ((ActivityListener) instance).adContext = adContextProvider.get();
        // the provider itself is injected, not an instance
        instance.jsBridge = jsBridgeProvider;
        // Field access binds to the static type. This write reaches the adContext visible from
        // JsBridgeListener, while the cast write above reaches ActivityListener's. If those are
        // one field, it is simply written again with a second get() result.
        instance.adContext = adContextProvider.get();
        // The jsBridge provider set above is not called. If it is JsBridgeFactory, that injector
        // calls get() on a JsBridgeListener provider, so calling it here would keep building new
        // bridges and listeners.
        instance.trackerListener = trackerListenerProvider.get();
        // the provider itself is injected, not an instance
        instance.string = stringProvider;
        // The remaining six fields, five listeners and cacheConfig, each come from one get() per
        // injection.
        instance.sessionListener = sessionListenerProvider.get();
        instance.loaderListener = loaderListenerProvider.get();
        instance.adLoaderListener = adLoaderListenerProvider.get();
        instance.adViewListener = adViewListenerProvider.get();
        instance.cacheListener = cacheListenerProvider.get();
        instance.cacheConfig = cacheConfigProvider.get();
    }
}
