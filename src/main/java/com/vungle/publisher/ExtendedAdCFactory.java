/*
 * Makes ExtendedAdCBuilder objects on request, constructing a new one per get call and filling its
 * dependencies through the injector passed to create before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedAdCFactory
  implements InjectionFactory<ExtendedAdCBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<ExtendedAdCBuilder> membersInjector;

  static
  {
    $assertionsOff = !ExtendedAdCFactory.class.desiredAssertionStatus();
  }

  private ExtendedAdCFactory(MembersInjector<ExtendedAdCBuilder> paramMembersInjector)
  {
    // Skipped entirely when assertions are off, in which case null is stored as the injector.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ExtendedAdCBuilder> create(MembersInjector<ExtendedAdCBuilder> paramMembersInjector)
  {
    return new ExtendedAdCFactory(paramMembersInjector);
  }

  @Override
  public final ExtendedAdCBuilder get()
  {
    return (ExtendedAdCBuilder)MembersInjectors.injectMembers(this.membersInjector, new ExtendedAdCBuilder());
  }
}
