/*
 * Gives each ExtendedAdAEntryBuilder an item builder: create keeps the provider, and injectMembers
 * rejects a null target, asks the provider for an ExtendedAdAEntryItemBuilder and stores it on the
 * target.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedAdAEntryInjector
  implements MembersInjector<ExtendedAdAEntryBuilder>
{
  private static final boolean $assertionsOff;
  private final Provider<ExtendedAdAEntryItemBuilder> entryItemBuilderProvider;

  static
  {
    $assertionsOff = !ExtendedAdAEntryInjector.class.desiredAssertionStatus();
  }

  private ExtendedAdAEntryInjector(Provider<ExtendedAdAEntryItemBuilder> paramProvider)
  {
    // Only enforced when assertions are on for this class.
    if (!$assertionsOff && paramProvider == null)
      throw new AssertionError();
    this.entryItemBuilderProvider = paramProvider;
  }

  public static MembersInjector<ExtendedAdAEntryBuilder> create(Provider<ExtendedAdAEntryItemBuilder> paramProvider)
  {
    return new ExtendedAdAEntryInjector(paramProvider);
  }

  @Override
  public final void injectMembers(ExtendedAdAEntryBuilder instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // One get call per injection; whether builders share one item builder is decided by the
    // provider.
    instance.entryItemBuilder = ((ExtendedAdAEntryItemBuilder)this.entryItemBuilderProvider.get());
  }
}
