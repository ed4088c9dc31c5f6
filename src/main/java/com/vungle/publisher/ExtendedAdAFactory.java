/*
 * Makes ExtendedAdABuilder objects on request, constructing a new one per get call and filling its
 * dependencies through the injector passed to create before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedAdAFactory
  implements InjectionFactory<ExtendedAdABuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<ExtendedAdABuilder> membersInjector;

  static
  {
    $assertionsOff = !ExtendedAdAFactory.class.desiredAssertionStatus();
  }

  private ExtendedAdAFactory(MembersInjector<ExtendedAdABuilder> paramMembersInjector)
  {
    // Skipped entirely when assertions are off, in which case null is stored as the injector.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ExtendedAdABuilder> create(MembersInjector<ExtendedAdABuilder> paramMembersInjector)
  {
    return new ExtendedAdAFactory(paramMembersInjector);
  }

  @Override
  public final ExtendedAdABuilder get()
  {
    return (ExtendedAdABuilder)MembersInjectors.injectMembers(this.membersInjector, new ExtendedAdABuilder());
  }
}
