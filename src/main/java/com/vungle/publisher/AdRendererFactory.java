/*
 * Returns a newly built AdRenderer on each get call. It is created with its no-argument
 * constructor and passed through the stored members injector, which returns the same object now
 * carrying its dependencies.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdRendererFactory implements InjectionFactory<AdRenderer> {
  private final MembersInjector<AdRenderer> membersInjector;

  private AdRendererFactory(MembersInjector<AdRenderer> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdRenderer get() {
    return MembersInjectors.injectMembers(membersInjector, new AdRenderer());
  }

  public static InjectionFactory<AdRenderer> create(MembersInjector<AdRenderer> membersInjector) {
    return new AdRendererFactory(membersInjector);
  }
}
