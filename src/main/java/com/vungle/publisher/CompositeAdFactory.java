/*
 * Supplies CompositeAd instances: each get() builds a new CompositeAd and lets the stored
 * MembersInjector set its fields before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class CompositeAdFactory implements InjectionFactory<CompositeAd> {
   private static final boolean $assertionsOff;
   private final MembersInjector<CompositeAd> membersInjector;

   static {
      // Reads the class's assertion status once, at load; the constructor's null check runs only
      // when this is false.
      $assertionsOff = !CompositeAdFactory.class.desiredAssertionStatus();
   }

   private CompositeAdFactory(MembersInjector<CompositeAd> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<CompositeAd> create(MembersInjector<CompositeAd> membersInjector) {
      return new CompositeAdFactory(membersInjector);
   }

   @Override
   public CompositeAd get() {
      // Returns the object it just constructed, now injected.
      return (CompositeAd)MembersInjectors.injectMembers(this.membersInjector, new CompositeAd());
   }
}
