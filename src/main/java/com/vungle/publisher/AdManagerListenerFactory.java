/*
 * Creates one AdManagerListener per get call with the no-argument constructor and runs the stored
 * members injector on it via Dagger's MembersInjectors helper. The returned object therefore
 * already holds its dependencies.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdManagerListenerFactory implements InjectionFactory<AdManagerListener> {
  private final MembersInjector<AdManagerListener> membersInjector;

  private AdManagerListenerFactory(MembersInjector<AdManagerListener> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdManagerListener get() {
    return MembersInjectors.injectMembers(membersInjector, new AdManagerListener());
  }

  public static InjectionFactory<AdManagerListener> create(MembersInjector<AdManagerListener> membersInjector) {
    return new AdManagerListenerFactory(membersInjector);
  }
}
