/*
 * Produces a new AdPresenterListener for every get call, built with the no-argument constructor
 * and injected by the stored members injector before it is returned. Two calls never share an
 * instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdPresenterListenerFactory implements InjectionFactory<AdPresenterListener> {
  private final MembersInjector<AdPresenterListener> membersInjector;

  private AdPresenterListenerFactory(MembersInjector<AdPresenterListener> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdPresenterListener get() {
    return MembersInjectors.injectMembers(membersInjector, new AdPresenterListener());
  }

  public static InjectionFactory<AdPresenterListener> create(MembersInjector<AdPresenterListener> membersInjector) {
    return new AdPresenterListenerFactory(membersInjector);
  }
}
