/*
 * Creates ItemAd objects on demand: get() constructs a new ItemAd and applies the MembersInjector
 * stored by create() before handing it back.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ItemAdFactory implements InjectionFactory<ItemAd> {
   private static final boolean $assertionsOff;
   private final MembersInjector<ItemAd> membersInjector;

   static {
      $assertionsOff = !ItemAdFactory.class.desiredAssertionStatus();
   }

   private ItemAdFactory(MembersInjector<ItemAd> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   /**
    * Sole entry point, since the constructor is private; a null injector passes unless assertions
    * are on, and then it breaks get().
    */
   public static InjectionFactory<ItemAd> create(MembersInjector<ItemAd> membersInjector) {
      return new ItemAdFactory(membersInjector);
   }

   @Override
   public ItemAd get() {
      return (ItemAd)MembersInjectors.injectMembers(this.membersInjector, new ItemAd());
   }
}
