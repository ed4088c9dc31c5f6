/*
 * Hands out a new AdLoaderListener on every get call. It is created through its no-argument
 * constructor and filled in by the stored members injector, which Dagger's MembersInjectors helper
 * runs before returning the same object.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdLoaderListenerFactory implements InjectionFactory<AdLoaderListener> {
  private final MembersInjector<AdLoaderListener> membersInjector;

  private AdLoaderListenerFactory(MembersInjector<AdLoaderListener> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdLoaderListener get() {
    return MembersInjectors.injectMembers(membersInjector, new AdLoaderListener());
  }

  public static InjectionFactory<AdLoaderListener> create(MembersInjector<AdLoaderListener> membersInjector) {
    return new AdLoaderListenerFactory(membersInjector);
  }
}
