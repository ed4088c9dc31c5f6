/*
 * Gives an EventBusTarget its event bus: injectMembers reads one EventBus2 from the provider and
 * stores it in the target's eventBus field. Construction goes through create because the
 * constructor is private.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventBusInjector implements MembersInjector<EventBusTarget> {
  private final Provider<EventBus2> eventBusProvider;

  private EventBusInjector(Provider<EventBus2> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EventBusTarget> create(Provider<EventBus2> eventBusProvider) {
    return new EventBusInjector(eventBusProvider);
  }

  @Override
  public final void injectMembers(EventBusTarget target) {
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called per injection, so targets share a bus only if the provider returns the same
    // instance each time.
    target.eventBus = eventBusProvider.get();
  }
}
