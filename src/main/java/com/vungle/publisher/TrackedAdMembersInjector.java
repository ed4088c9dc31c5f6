/*
 * Fills a TrackedAd with an AppContext, stored through the BaseAd view of the object, and with a
 * TrackedAdBuilder in its builder field; both are taken with get() from providers fixed at
 * create() time.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackedAdMembersInjector implements MembersInjector<TrackedAd> {
   private static final boolean $assertionsOff;
   private final Provider<AppContext> appContextProvider;
   private final Provider<TrackedAdBuilder> trackedAdBuilderProvider;

   static {
      $assertionsOff = !TrackedAdMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * Null providers are caught here only with assertions enabled; otherwise injectMembers throws
    * NullPointerException on first use.
    */
   private TrackedAdMembersInjector(Provider<AppContext> appContextProvider, Provider<TrackedAdBuilder> trackedAdBuilderProvider) {
      if(!$assertionsOff) {
         if(appContextProvider == null) {
            throw new AssertionError();
         }
      }

      this.appContextProvider = appContextProvider;
      if(!$assertionsOff) {
         if(trackedAdBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.trackedAdBuilderProvider = trackedAdBuilderProvider;
   }

   public static MembersInjector<TrackedAd> create(Provider<AppContext> appContextProvider, Provider<TrackedAdBuilder> trackedAdBuilderProvider) {
      return new TrackedAdMembersInjector(appContextProvider, trackedAdBuilderProvider);
   }

   @Override
   public void injectMembers(TrackedAd instance) {
      // A null TrackedAd is refused before any provider is called.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((BaseAd)instance).appContext = (AppContext)this.appContextProvider.get();
         // The provider is asked anew on every injection, so whether ads share a builder depends
         // on its scope.
         instance.builder = (TrackedAdBuilder)this.trackedAdBuilderProvider.get();
      }
   }
}
