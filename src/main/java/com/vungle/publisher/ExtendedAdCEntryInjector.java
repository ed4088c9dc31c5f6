/*
 * Gives each ExtendedAdCEntryBuilder an item builder: create keeps the provider, and injectMembers
 * rejects a null target, asks the provider for an ExtendedAdCEntryItemBuilder and stores it on the
 * target.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedAdCEntryInjector
  implements MembersInjector<ExtendedAdCEntryBuilder>
{
  private static final boolean $assertionsOff;
  private final Provider<ExtendedAdCEntryItemBuilder> entryItemBuilderProvider;

  static
  {
    $assertionsOff = !ExtendedAdCEntryInjector.class.desiredAssertionStatus();
  }

  private ExtendedAdCEntryInjector(Provider<ExtendedAdCEntryItemBuilder> paramProvider)
  {
    // Only enforced when assertions are on for this class.
    if (!$assertionsOff && paramProvider == null)
      throw new AssertionError();
    this.entryItemBuilderProvider = paramProvider;
  }

  public static MembersInjector<ExtendedAdCEntryBuilder> create(Provider<ExtendedAdCEntryItemBuilder> paramProvider)
  {
    return new ExtendedAdCEntryInjector(paramProvider);
  }

  @Override
  public final void injectMembers(ExtendedAdCEntryBuilder instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // One get call per injection; whether builders share one item builder is decided by the
    // provider.
    instance.entryItemBuilder = ((ExtendedAdCEntryItemBuilder)this.entryItemBuilderProvider.get());
  }
}
