/*
 * Builds a fresh AdLoader with its no-argument constructor on each get call and passes it through
 * the stored members injector before returning it, so callers never receive an uninjected loader.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdLoaderFactory implements InjectionFactory<AdLoader> {
  private final MembersInjector<AdLoader> membersInjector;

  private AdLoaderFactory(MembersInjector<AdLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdLoader get() {
    return MembersInjectors.injectMembers(membersInjector, new AdLoader());
  }

  public static InjectionFactory<AdLoader> create(MembersInjector<AdLoader> membersInjector) {
    return new AdLoaderFactory(membersInjector);
  }
}
