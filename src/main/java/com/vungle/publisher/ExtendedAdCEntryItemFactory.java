/*
 * Creates ExtendedAdCEntryItemBuilder objects: create keeps a members injector, and get returns a
 * newly constructed builder once that injector has filled its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedAdCEntryItemFactory
  implements InjectionFactory<ExtendedAdCEntryItemBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<ExtendedAdCEntryItemBuilder> membersInjector;

  static
  {
    $assertionsOff = !ExtendedAdCEntryItemFactory.class.desiredAssertionStatus();
  }

  private ExtendedAdCEntryItemFactory(MembersInjector<ExtendedAdCEntryItemBuilder> paramMembersInjector)
  {
    // With assertions disabled for this class the check is skipped and a null injector is stored
    // without complaint.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ExtendedAdCEntryItemBuilder> create(MembersInjector<ExtendedAdCEntryItemBuilder> paramMembersInjector)
  {
    return new ExtendedAdCEntryItemFactory(paramMembersInjector);
  }

  @Override
  public final ExtendedAdCEntryItemBuilder get()
  {
    // Each call builds a separate instance; nothing is cached between calls.
    return (ExtendedAdCEntryItemBuilder)MembersInjectors.injectMembers(this.membersInjector, new ExtendedAdCEntryItemBuilder());
  }
}
