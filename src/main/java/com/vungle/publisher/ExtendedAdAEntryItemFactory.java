/*
 * Creates ExtendedAdAEntryItemBuilder objects: create keeps a members injector, and get returns a
 * newly constructed builder once that injector has filled its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedAdAEntryItemFactory
  implements InjectionFactory<ExtendedAdAEntryItemBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<ExtendedAdAEntryItemBuilder> membersInjector;

  static
  {
    $assertionsOff = !ExtendedAdAEntryItemFactory.class.desiredAssertionStatus();
  }

  private ExtendedAdAEntryItemFactory(MembersInjector<ExtendedAdAEntryItemBuilder> paramMembersInjector)
  {
    // With assertions disabled for this class the check is skipped and a null injector is stored
    // without complaint.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ExtendedAdAEntryItemBuilder> create(MembersInjector<ExtendedAdAEntryItemBuilder> paramMembersInjector)
  {
    return new ExtendedAdAEntryItemFactory(paramMembersInjector);
  }

  @Override
  public final ExtendedAdAEntryItemBuilder get()
  {
    // Each call builds a separate instance; nothing is cached between calls.
    return (ExtendedAdAEntryItemBuilder)MembersInjectors.injectMembers(this.membersInjector, new ExtendedAdAEntryItemBuilder());
  }
}
