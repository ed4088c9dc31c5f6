/*
 * Sets the event bus and AdManagerListener on an EventBusHolder, calling both providers on each
 * injection. The field named contextProvider supplies the EventBus2, not a context.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventBusMembersInjector2 implements MembersInjector<EventBusHolder> {
  private final Provider<EventBus2> contextProvider;
  private final Provider<AdManagerListener> listenerProvider;

  private EventBusMembersInjector2(Provider<EventBus2> contextProvider, Provider<AdManagerListener> listenerProvider) {

    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<EventBusHolder> create(Provider<EventBus2> contextProvider, Provider<AdManagerListener> listenerProvider) {
    return new EventBusMembersInjector2(contextProvider, listenerProvider);
  }

  @Override
  public final void injectMembers(EventBusHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = contextProvider.get();
    // Resolving the listener may construct and inject a new AdManagerListener, which asks its own
    // event bus provider again. The holder and listener therefore get separate event bus instances
    // unless that provider returns a shared one.
    instance.listener = listenerProvider.get();
  }
}
