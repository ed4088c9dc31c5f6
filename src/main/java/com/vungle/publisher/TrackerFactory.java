/*
 * Creates Tracker objects: every get() constructs a new Tracker and runs the MembersInjector
 * supplied to create() on it, returning that injected instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class TrackerFactory implements InjectionFactory<Tracker> {
   private static final boolean $assertionsOff;
   private final MembersInjector<Tracker> membersInjector;

   static {
      $assertionsOff = !TrackerFactory.class.desiredAssertionStatus();
   }

   /**
    * Instances come only through create(); the injector is null-checked only when assertions are
    * enabled.
    */
   private TrackerFactory(MembersInjector<Tracker> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<Tracker> create(MembersInjector<Tracker> membersInjector) {
      return new TrackerFactory(membersInjector);
   }

   @Override
   public Tracker get() {
      // Each call returns a separate object.
      return (Tracker)MembersInjectors.injectMembers(this.membersInjector, new Tracker());
   }
}
