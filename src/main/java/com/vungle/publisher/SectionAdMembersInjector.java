/*
 * Fills a SectionAd: injectMembers resolves an AppContext into the field reached through the
 * BaseAd view and a SectionBuilder into the ad's builder field. It calls get() on each provider
 * every time it runs.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionAdMembersInjector implements MembersInjector<SectionAd> {
   private static final boolean $assertionsOff;
   private final Provider<AppContext> appContextProvider;
   private final Provider<SectionBuilder> sectionBuilderProvider;

   static {
      $assertionsOff = !SectionAdMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * With assertions disabled, nulls pass through and surface as a NullPointerException during
    * injection.
    */
   private SectionAdMembersInjector(Provider<AppContext> appContextProvider, Provider<SectionBuilder> sectionBuilderProvider) {
      if(!$assertionsOff) {
         if(appContextProvider == null) {
            throw new AssertionError();
         }
      }

      this.appContextProvider = appContextProvider;
      if(!$assertionsOff) {
         if(sectionBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.sectionBuilderProvider = sectionBuilderProvider;
   }

   public static MembersInjector<SectionAd> create(Provider<AppContext> appContextProvider, Provider<SectionBuilder> sectionBuilderProvider) {
      return new SectionAdMembersInjector(appContextProvider, sectionBuilderProvider);
   }

   @Override
   public void injectMembers(SectionAd instance) {
      // A null target fails fast, with a message.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((BaseAd)instance).appContext = (AppContext)this.appContextProvider.get();
         // The eager get() here pairs with SectionBuilderMembersInjector keeping only a
         // Provider<SectionAd>, which avoids mutual construction between the two factories.
         instance.builder = (SectionBuilder)this.sectionBuilderProvider.get();
      }
   }
}
