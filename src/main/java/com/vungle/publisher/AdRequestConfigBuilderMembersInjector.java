/*
 * Wires an AdRequestConfigBuilder with a source of AdRequestConfig objects: create stores the
 * provider, and injectMembers assigns that provider to the builder's config field, leaving any get
 * calls to the builder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdRequestConfigBuilderMembersInjector
  implements MembersInjector<AdRequestConfigBuilder>
{
  private static final boolean $assertionsOff;
  private final Provider<AdRequestConfig> configProvider;

  static
  {
    $assertionsOff = !AdRequestConfigBuilderMembersInjector.class.desiredAssertionStatus();
  }

  private AdRequestConfigBuilderMembersInjector(Provider<AdRequestConfig> paramProvider)
  {
    // Checked only with assertions enabled; with them off a null provider is kept and handed on to
    // builders.
    if (!$assertionsOff && paramProvider == null)
      throw new AssertionError();
    this.configProvider = paramProvider;
  }

  public static MembersInjector<AdRequestConfigBuilder> create(Provider<AdRequestConfig> paramProvider)
  {
    return new AdRequestConfigBuilderMembersInjector(paramProvider);
  }

  @Override
  public final void injectMembers(AdRequestConfigBuilder instance)
  {
    // A null target fails fast with a NullPointerException before any field is touched.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // the provider itself is stored, not an instance from it
    instance.config = this.configProvider;
  }
}
