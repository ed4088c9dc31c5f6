/*
 * Produces AdView objects by constructing one per get() call and passing it through the
 * MembersInjector supplied to create().
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdViewFactory implements InjectionFactory<AdView> {
   private static final boolean $assertionsOff;
   private final MembersInjector<AdView> membersInjector;

   static {
      $assertionsOff = !AdViewFactory.class.desiredAssertionStatus();
   }

   /**
    * Private, so instances come only from create(); when assertions are enabled, a null injector
    * fails here instead of at the first get().
    */
   private AdViewFactory(MembersInjector<AdView> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<AdView> create(MembersInjector<AdView> membersInjector) {
      return new AdViewFactory(membersInjector);
   }

   @Override
   public AdView get() {
      return (AdView)MembersInjectors.injectMembers(this.membersInjector, new AdView());
   }
}
