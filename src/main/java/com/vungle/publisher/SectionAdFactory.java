/*
 * Hands out a new SectionAd per get() call, first letting the MembersInjector supplied to create()
 * assign its dependencies.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SectionAdFactory implements InjectionFactory<SectionAd> {
   private static final boolean $assertionsOff;
   private final MembersInjector<SectionAd> membersInjector;

   static {
      // Computed once per class load; when assertions are off this is true and the constructor's
      // null check is skipped.
      $assertionsOff = !SectionAdFactory.class.desiredAssertionStatus();
   }

   private SectionAdFactory(MembersInjector<SectionAd> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<SectionAd> create(MembersInjector<SectionAd> membersInjector) {
      return new SectionAdFactory(membersInjector);
   }

   @Override
   public SectionAd get() {
      // The returned object is the one just constructed.
      return (SectionAd)MembersInjectors.injectMembers(this.membersInjector, new SectionAd());
   }
}
