/*
 * Produces TrackerConfig objects: each get() constructs a new TrackerConfig and lets the
 * MembersInjector from create() set its fields before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class TrackerBuilderFactory implements InjectionFactory<TrackerConfig> {
   private static final boolean $assertionsOff;
   private final MembersInjector<TrackerConfig> membersInjector;

   static {
      // Assertion status is read once; while assertions are disabled, the constructor's null check
      // on the injector is skipped.
      $assertionsOff = !TrackerBuilderFactory.class.desiredAssertionStatus();
   }

   private TrackerBuilderFactory(MembersInjector<TrackerConfig> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<TrackerConfig> create(MembersInjector<TrackerConfig> membersInjector) {
      return new TrackerBuilderFactory(membersInjector);
   }

   @Override
   public TrackerConfig get() {
      // No instance is cached or shared.
      return (TrackerConfig)MembersInjectors.injectMembers(this.membersInjector, new TrackerConfig());
   }
}
