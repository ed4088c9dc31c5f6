/*
 * Produces AdViewConfig objects: get() constructs a new one and runs the MembersInjector given to
 * create() on it before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdViewBuilderFactory implements InjectionFactory<AdViewConfig> {
   private static final boolean $assertionsOff;
   private final MembersInjector<AdViewConfig> membersInjector;

   static {
      // True when assertions are disabled for this class, in which case the constructor skips its
      // null check.
      $assertionsOff = !AdViewBuilderFactory.class.desiredAssertionStatus();
   }

   private AdViewBuilderFactory(MembersInjector<AdViewConfig> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<AdViewConfig> create(MembersInjector<AdViewConfig> membersInjector) {
      return new AdViewBuilderFactory(membersInjector);
   }

   @Override
   public AdViewConfig get() {
      // Nothing is cached, so each call yields a distinct injected instance.
      return (AdViewConfig)MembersInjectors.injectMembers(this.membersInjector, new AdViewConfig());
   }
}
