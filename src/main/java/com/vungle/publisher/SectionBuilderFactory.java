/*
 * Makes SectionBuilder objects: get() constructs one, runs the MembersInjector passed to create()
 * over it, and returns it, so every caller gets its own injected builder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SectionBuilderFactory implements InjectionFactory<SectionBuilder> {
   private static final boolean $assertionsOff;
   private final MembersInjector<SectionBuilder> membersInjector;

   static {
      $assertionsOff = !SectionBuilderFactory.class.desiredAssertionStatus();
   }

   /**
    * Private constructor; the null check on the injector runs only while assertions are enabled
    * for this class.
    */
   private SectionBuilderFactory(MembersInjector<SectionBuilder> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<SectionBuilder> create(MembersInjector<SectionBuilder> membersInjector) {
      return new SectionBuilderFactory(membersInjector);
   }

   @Override
   public SectionBuilder get() {
      return (SectionBuilder)MembersInjectors.injectMembers(this.membersInjector, new SectionBuilder());
   }
}
