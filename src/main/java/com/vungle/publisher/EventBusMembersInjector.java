/*
 * Injects an AdImageBuilder: injectMembers takes one value from each of three Providers with get()
 * and stores it. The event bus goes in through the EventBusAware view of the object, and the
 * AdImage and AdEventListener go into the builder's own fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventBusMembersInjector implements MembersInjector<AdImageBuilder> {
   private static final boolean $assertionsOff;
   private final Provider<EventBus2> eventBusProvider;
   /**
    * Supplies the AdImage assigned to adImage.
    */
   private final Provider<AdImage> analyticsProvider;
   private final Provider<AdEventListener> adEventListenerProvider;

   static {
      $assertionsOff = !EventBusMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * Null providers are rejected here only under enabled assertions; otherwise the first
    * injectMembers call throws NullPointerException on the missing provider.
    */
   private EventBusMembersInjector(Provider<EventBus2> eventBusProvider, Provider<AdImage> analyticsProvider, Provider<AdEventListener> adEventListenerProvider) {
      if(!$assertionsOff) {
         if(eventBusProvider == null) {
            throw new AssertionError();
         }
      }

      this.eventBusProvider = eventBusProvider;
      if(!$assertionsOff) {
         if(analyticsProvider == null) {
            throw new AssertionError();
         }
      }

      this.analyticsProvider = analyticsProvider;
      if(!$assertionsOff) {
         if(adEventListenerProvider == null) {
            throw new AssertionError();
         }
      }

      this.adEventListenerProvider = adEventListenerProvider;
   }

   public static MembersInjector<AdImageBuilder> create(Provider<EventBus2> eventBusProvider, Provider<AdImage> analyticsProvider, Provider<AdEventListener> adEventListenerProvider) {
      return new EventBusMembersInjector(eventBusProvider, analyticsProvider, adEventListenerProvider);
   }

   @Override
   public void injectMembers(AdImageBuilder instance) {
      // A null target throws before any provider is consulted, so a failed call makes no get()
      // calls.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((EventBusAware)instance).eventBus = (EventBus2)this.eventBusProvider.get();
         instance.adImage = (AdImage)this.analyticsProvider.get();
         instance.adEventListener = (AdEventListener)this.adEventListenerProvider.get();
      }
   }
}
