/*
 * Fills a TrackerConfig: the Tracker provider is stored as is, so the config can create Trackers
 * later, while a TrackedAdBuilder is resolved immediately with get().
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerBuilderMembersInjector implements MembersInjector<TrackerConfig> {
   private static final boolean $assertionsOff;
   private final Provider<Tracker> trackerProvider;
   private final Provider<TrackedAdBuilder> trackedAdBuilderProvider;

   static {
      $assertionsOff = !TrackerBuilderMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * The null checks run only with assertions enabled; without them a null trackerProvider is
    * copied into the config unchanged.
    */
   private TrackerBuilderMembersInjector(Provider<Tracker> trackerProvider, Provider<TrackedAdBuilder> trackedAdBuilderProvider) {
      if(!$assertionsOff) {
         if(trackerProvider == null) {
            throw new AssertionError();
         }
      }

      this.trackerProvider = trackerProvider;
      if(!$assertionsOff) {
         if(trackedAdBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.trackedAdBuilderProvider = trackedAdBuilderProvider;
   }

   public static MembersInjector<TrackerConfig> create(Provider<Tracker> trackerProvider, Provider<TrackedAdBuilder> trackedAdBuilderProvider) {
      return new TrackerBuilderMembersInjector(trackerProvider, trackedAdBuilderProvider);
   }

   @Override
   public void injectMembers(TrackerConfig instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Passing the provider rather than a Tracker matters because TrackerMembersInjector
         // resolves a TrackerConfig eagerly. Two eager get() calls through these factories would
         // build each other without end.
         instance.trackerProvider = this.trackerProvider;
         instance.trackedAdBuilder = (TrackedAdBuilder)this.trackedAdBuilderProvider.get();
      }
   }
}
