/*
 * Supplies a fresh AdPresenter on each get call. It constructs one with the no-argument
 * constructor, lets the stored members injector set its fields, and returns that same instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdPresenterFactory implements InjectionFactory<AdPresenter> {
  private final MembersInjector<AdPresenter> membersInjector;

  private AdPresenterFactory(MembersInjector<AdPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AdPresenter());
  }

  public static InjectionFactory<AdPresenter> create(MembersInjector<AdPresenter> membersInjector) {
    return new AdPresenterFactory(membersInjector);
  }
}
