/*
 * Supplies ExtendedAdAEntryBuilder instances: the injector given to create is kept, and each get
 * call constructs a builder, lets the injector set its dependencies, then returns that same
 * builder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedAdAEntryFactory
  implements InjectionFactory<ExtendedAdAEntryBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<ExtendedAdAEntryBuilder> membersInjector;

  static
  {
    $assertionsOff = !ExtendedAdAEntryFactory.class.desiredAssertionStatus();
  }

  private ExtendedAdAEntryFactory(MembersInjector<ExtendedAdAEntryBuilder> paramMembersInjector)
  {
    // Assertion-gated, so a null injector is stored when assertions are off.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ExtendedAdAEntryBuilder> create(MembersInjector<ExtendedAdAEntryBuilder> paramMembersInjector)
  {
    return new ExtendedAdAEntryFactory(paramMembersInjector);
  }

  @Override
  public final ExtendedAdAEntryBuilder get()
  {
    // No caching here: two get calls yield two distinct builders, each injected separately.
    return (ExtendedAdAEntryBuilder)MembersInjectors.injectMembers(this.membersInjector, new ExtendedAdAEntryBuilder());
  }
}
