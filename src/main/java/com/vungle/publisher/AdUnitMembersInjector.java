/*
 * Wires an AdUnit with an event listener, a store, a logger, an AdBuilder, a clock, an event bus
 * and a container provider. The first three go through RequestMembersInjector2's helpers. The
 * AdBuilder, clock and event bus are fetched once per injection and assigned directly. The
 * container provider is stored as is, so a container is built only when the unit itself asks for
 * one, not during injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdUnitMembersInjector implements MembersInjector<AdUnit> {
    private static final boolean $assertionsOff;
    private final Provider<AdBuilder> adProvider;
    /**
     * Supplies an AdEventListener; its value is injected as the unit's event listener through the
     * helper.
     */
    private final Provider<AdEventListener> adStateProvider;
    private final Provider<Store> storeProvider;
    private final Provider<AdContainer> containerProvider;
    private final Provider<EventBus2> eventBusProvider;
    private final Provider<Logger2> loggerProvider;
    /**
     * Typed Provider<Clock>; its value lands in the unit's clock field.
     */
    private final Provider<Clock> viewProvider;

    static {
        boolean z;
        if (!AdUnitMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * The parameter order (listener, store, logger, AdBuilder, clock, event bus, container) does
     * not match field declaration order, so callers of create must follow this signature exactly.
     */
    private AdUnitMembersInjector(Provider<AdEventListener> adStateProvider, Provider<Store> storeProvider, Provider<Logger2> loggerProvider, Provider<AdBuilder> adProvider, Provider<Clock> viewProvider, Provider<EventBus2> eventBusProvider, Provider<AdContainer> containerProvider) {
        if (!$assertionsOff && adStateProvider == null) {
            throw new AssertionError();
        }
        this.adStateProvider = adStateProvider;
        if (!$assertionsOff && storeProvider == null) {
            throw new AssertionError();
        }
        this.storeProvider = storeProvider;
        if (!$assertionsOff && loggerProvider == null) {
            throw new AssertionError();
        }
        this.loggerProvider = loggerProvider;
        if (!$assertionsOff && adProvider == null) {
            throw new AssertionError();
        }
        this.adProvider = adProvider;
        if (!$assertionsOff && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
        if (!$assertionsOff && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if ($assertionsOff || containerProvider != null) {
            this.containerProvider = containerProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<AdUnit> create(Provider<AdEventListener> adStateProvider, Provider<Store> storeProvider, Provider<Logger2> loggerProvider, Provider<AdBuilder> adProvider, Provider<Clock> viewProvider, Provider<EventBus2> eventBusProvider, Provider<AdContainer> containerProvider) {
        return new AdUnitMembersInjector(adStateProvider, storeProvider, loggerProvider, adProvider, viewProvider, eventBusProvider, containerProvider);
    }

    @Override
    public final void injectMembers(AdUnit instance) {
        if (instance == null) {
            // A null unit fails before any provider or helper is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RequestMembersInjector2.injectEventListener(instance, this.adStateProvider);
        RequestMembersInjector2.injectStore(instance, this.storeProvider);
        // The logger provider is passed to injectRequestHandler, so the field it fills is whatever
        // that helper writes.
        RequestMembersInjector2.injectRequestHandler(instance, this.loggerProvider);
        instance.adBuilder = (AdBuilder) this.adProvider.get();
        // Each injection reads a new clock and event bus value. Units share them only if the
        // providers return the same instances.
        instance.clock = (Clock) this.viewProvider.get();
        instance.eventBus = (EventBus2) this.eventBusProvider.get();
        // the provider itself is kept, not an instance
        instance.container = this.containerProvider;
    }
}
