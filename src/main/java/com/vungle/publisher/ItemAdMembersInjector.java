/*
 * Fills an ItemAd from two Providers: the AppContext goes into the field seen through the BaseAd
 * view, and an ItemBuilder, resolved with get(), goes into the ad's builder field.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemAdMembersInjector implements MembersInjector<ItemAd> {
   private static final boolean $assertionsOff;
   private final Provider<AppContext> appContextProvider;
   private final Provider<ItemBuilder> itemBuilderProvider;

   static {
      $assertionsOff = !ItemAdMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * Null checks run only with assertions enabled; otherwise a null provider fails on the first
    * injection.
    */
   private ItemAdMembersInjector(Provider<AppContext> appContextProvider, Provider<ItemBuilder> itemBuilderProvider) {
      if(!$assertionsOff) {
         if(appContextProvider == null) {
            throw new AssertionError();
         }
      }

      this.appContextProvider = appContextProvider;
      if(!$assertionsOff) {
         if(itemBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.itemBuilderProvider = itemBuilderProvider;
   }

   public static MembersInjector<ItemAd> create(Provider<AppContext> appContextProvider, Provider<ItemBuilder> itemBuilderProvider) {
      return new ItemAdMembersInjector(appContextProvider, itemBuilderProvider);
   }

   @Override
   public void injectMembers(ItemAd instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((BaseAd)instance).appContext = (AppContext)this.appContextProvider.get();
         // Resolved eagerly, unlike ItemBuilderMembersInjector, which stores only a
         // Provider<ItemAd>; if both called get() while wired to their factories, building one
         // would rebuild the other endlessly.
         instance.builder = (ItemBuilder)this.itemBuilderProvider.get();
      }
   }
}
