/*
 * Supplies ExtendedAdCEntryBuilder instances: create keeps the given injector, and each get call
 * constructs a builder, lets the injector set its dependencies, then returns that same builder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedAdCEntryFactory
  implements InjectionFactory<ExtendedAdCEntryBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<ExtendedAdCEntryBuilder> membersInjector;

  static
  {
    $assertionsOff = !ExtendedAdCEntryFactory.class.desiredAssertionStatus();
  }

  private ExtendedAdCEntryFactory(MembersInjector<ExtendedAdCEntryBuilder> paramMembersInjector)
  {
    // Assertion-gated, so a null injector is stored when assertions are off.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ExtendedAdCEntryBuilder> create(MembersInjector<ExtendedAdCEntryBuilder> paramMembersInjector)
  {
    return new ExtendedAdCEntryFactory(paramMembersInjector);
  }

  @Override
  public final ExtendedAdCEntryBuilder get()
  {
    // No caching: every call returns a distinct, freshly injected builder.
    return (ExtendedAdCEntryBuilder)MembersInjectors.injectMembers(this.membersInjector, new ExtendedAdCEntryBuilder());
  }
}
