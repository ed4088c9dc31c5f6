/*
 * Delivers a fresh AdView2 on each get call by constructing it with the no-argument constructor
 * and running the stored members injector on it before handing it back.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdView2Factory implements InjectionFactory<AdView2> {
  private final MembersInjector<AdView2> membersInjector;

  private AdView2Factory(MembersInjector<AdView2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdView2 get() {
    return MembersInjectors.injectMembers(membersInjector, new AdView2());
  }

  public static InjectionFactory<AdView2> create(MembersInjector<AdView2> membersInjector) {
    return new AdView2Factory(membersInjector);
  }
}
