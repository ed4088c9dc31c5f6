/*
 * Produces AdConfigExtendedBuilder instances on demand: create wraps a members injector, and each
 * get call makes a new builder and fills its fields through that injector before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdConfigExtendedFactory
  implements InjectionFactory<AdConfigExtendedBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<AdConfigExtendedBuilder> membersInjector;

  static
  {
    $assertionsOff = !AdConfigExtendedFactory.class.desiredAssertionStatus();
  }

  private AdConfigExtendedFactory(MembersInjector<AdConfigExtendedBuilder> paramMembersInjector)
  {
    // The null guard only runs when assertions are enabled for this class; otherwise a null
    // injector is stored unchecked.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<AdConfigExtendedBuilder> create(MembersInjector<AdConfigExtendedBuilder> paramMembersInjector)
  {
    return new AdConfigExtendedFactory(paramMembersInjector);
  }

  @Override
  public final AdConfigExtendedBuilder get()
  {
    return (AdConfigExtendedBuilder)MembersInjectors.injectMembers(this.membersInjector, new AdConfigExtendedBuilder());
  }
}
