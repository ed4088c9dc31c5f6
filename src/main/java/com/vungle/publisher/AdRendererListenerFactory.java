/*
 * Makes a new AdRendererListener for each get call by constructing it directly and handing it to
 * the stored members injector through Dagger's MembersInjectors helper, which returns the injected
 * instance to the caller.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdRendererListenerFactory implements InjectionFactory<AdRendererListener> {
  private final MembersInjector<AdRendererListener> membersInjector;

  private AdRendererListenerFactory(MembersInjector<AdRendererListener> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdRendererListener get() {
    return MembersInjectors.injectMembers(membersInjector, new AdRendererListener());
  }

  public static InjectionFactory<AdRendererListener> create(MembersInjector<AdRendererListener> membersInjector) {
    return new AdRendererListenerFactory(membersInjector);
  }
}
