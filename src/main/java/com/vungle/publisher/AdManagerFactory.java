/*
 * Returns a newly constructed AdManager from each get call after the stored members injector has
 * filled its fields, keeping construction and injection in one step. Create is the only entry
 * point because the constructor is private.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdManagerFactory implements InjectionFactory<AdManager> {
  private final MembersInjector<AdManager> membersInjector;

  private AdManagerFactory(MembersInjector<AdManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdManager get() {
    return MembersInjectors.injectMembers(membersInjector, new AdManager());
  }

  public static InjectionFactory<AdManager> create(MembersInjector<AdManager> membersInjector) {

    return new AdManagerFactory(membersInjector);
  }
}
