/*
 * Fills a Tracker's config field with a TrackerConfig obtained from its provider each time
 * injectMembers runs.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerMembersInjector implements MembersInjector<Tracker> {
   private static final boolean $assertionsOff;
   private final Provider<TrackerConfig> trackerBuilderProvider;

   static {
      $assertionsOff = !TrackerMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * The provider is null-checked only while assertions are enabled.
    */
   private TrackerMembersInjector(Provider<TrackerConfig> trackerBuilderProvider) {
      if(!$assertionsOff) {
         if(trackerBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.trackerBuilderProvider = trackerBuilderProvider;
   }

   public static MembersInjector<Tracker> create(Provider<TrackerConfig> trackerBuilderProvider) {
      return new TrackerMembersInjector(trackerBuilderProvider);
   }

   @Override
   public void injectMembers(Tracker instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Resolved eagerly, while TrackerConfig in turn receives only a Provider<Tracker>; this
         // keeps Tracker and TrackerConfig construction from looping when both come from their
         // factories.
         instance.config = (TrackerConfig)this.trackerBuilderProvider.get();
      }
   }
}
