/*
 * Fills an ItemBuilder with an AppContext, resolved at injection time, and with the ItemAd
 * provider itself, which the builder can call whenever it needs an ItemAd.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemBuilderMembersInjector implements MembersInjector<ItemBuilder> {
   private static final boolean $assertionsOff;
   private final Provider<AppContext> appContextProvider;
   private final Provider<ItemAd> itemAdProvider;

   static {
      $assertionsOff = !ItemBuilderMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * Providers are null-checked only under enabled assertions.
    */
   private ItemBuilderMembersInjector(Provider<AppContext> appContextProvider, Provider<ItemAd> itemAdProvider) {
      if(!$assertionsOff) {
         if(appContextProvider == null) {
            throw new AssertionError();
         }
      }

      this.appContextProvider = appContextProvider;
      if(!$assertionsOff) {
         if(itemAdProvider == null) {
            throw new AssertionError();
         }
      }

      this.itemAdProvider = itemAdProvider;
   }

   public static MembersInjector<ItemBuilder> create(Provider<AppContext> appContextProvider, Provider<ItemAd> itemAdProvider) {
      return new ItemBuilderMembersInjector(appContextProvider, itemAdProvider);
   }

   @Override
   public void injectMembers(ItemBuilder instance) {
      // Rejects a null target before touching either provider.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((BaseAdListener)instance).appContext = (AppContext)this.appContextProvider.get();
         // Storing the provider defers creating an ItemAd. Since ItemAdMembersInjector resolves an
         // ItemBuilder eagerly, calling get() here too would loop when both use their factories.
         instance.itemAd = this.itemAdProvider;
      }
   }
}
