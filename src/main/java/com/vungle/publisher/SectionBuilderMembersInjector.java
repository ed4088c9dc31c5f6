/*
 * Fills a SectionBuilder from three Providers. An AppContext goes into the field reached through
 * the BaseAdListener view, the SectionAd provider itself goes into sectionAd for later use, and an
 * ItemBuilder resolved with get() goes into itemBuilder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionBuilderMembersInjector implements MembersInjector<SectionBuilder> {
   private static final boolean $assertionsOff;
   private final Provider<AppContext> appContextProvider;
   private final Provider<SectionAd> sectionAdProvider;
   private final Provider<ItemBuilder> itemBuilderProvider;

   static {
      $assertionsOff = !SectionBuilderMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * Checks the providers in parameter order, and only when assertions are enabled.
    */
   private SectionBuilderMembersInjector(Provider<AppContext> appContextProvider, Provider<SectionAd> sectionAdProvider, Provider<ItemBuilder> itemBuilderProvider) {
      if(!$assertionsOff) {
         if(appContextProvider == null) {
            throw new AssertionError();
         }
      }

      this.appContextProvider = appContextProvider;
      if(!$assertionsOff) {
         if(sectionAdProvider == null) {
            throw new AssertionError();
         }
      }

      this.sectionAdProvider = sectionAdProvider;
      if(!$assertionsOff) {
         if(itemBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.itemBuilderProvider = itemBuilderProvider;
   }

   public static MembersInjector<SectionBuilder> create(Provider<AppContext> appContextProvider, Provider<SectionAd> sectionAdProvider, Provider<ItemBuilder> itemBuilderProvider) {
      return new SectionBuilderMembersInjector(appContextProvider, sectionAdProvider, itemBuilderProvider);
   }

   @Override
   public void injectMembers(SectionBuilder instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((BaseAdListener)instance).appContext = (AppContext)this.appContextProvider.get();
         // Kept as a provider so that building a SectionBuilder does not build a SectionAd.
         // SectionAdMembersInjector resolves its SectionBuilder eagerly, so a get() here could
         // recurse between the two factories.
         instance.sectionAd = this.sectionAdProvider;
         // Each injection resolves a value from the provider again, and the provider's scope
         // decides whether it is shared.
         instance.itemBuilder = (ItemBuilder)this.itemBuilderProvider.get();
      }
   }
}
