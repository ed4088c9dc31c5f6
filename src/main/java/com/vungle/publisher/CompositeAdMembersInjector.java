/*
 * Fills a CompositeAd's dependency fields from five Providers held since create(). injectMembers
 * calls get() on every provider and assigns the results. Three go into fields reached through the
 * BaseAd and AdBase2 views of the object, and two go into CompositeAd's own builder and
 * sectionBuilder. Whether each call yields a shared or a new object depends on how the providers
 * were built.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompositeAdMembersInjector implements MembersInjector<CompositeAd> {
   private static final boolean $assertionsOff;
   private final Provider<AppContext> appContextProvider;
   private final Provider<ConfigListener> configListenerProvider;
   private final Provider<AdContext> adContextProvider;
   private final Provider<CompositeBuilder> compositeBuilderProvider;
   private final Provider<SectionBuilder> sectionBuilderProvider;

   static {
      $assertionsOff = !CompositeAdMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * Each provider is checked for null only when assertions are enabled; otherwise a null provider
    * is stored and surfaces as a NullPointerException on the first injectMembers call.
    */
   private CompositeAdMembersInjector(Provider<AppContext> appContextProvider, Provider<ConfigListener> configListenerProvider, Provider<AdContext> adContextProvider, Provider<CompositeBuilder> compositeBuilderProvider, Provider<SectionBuilder> sectionBuilderProvider) {
      if(!$assertionsOff) {
         if(appContextProvider == null) {
            throw new AssertionError();
         }
      }

      this.appContextProvider = appContextProvider;
      if(!$assertionsOff) {
         if(configListenerProvider == null) {
            throw new AssertionError();
         }
      }

      this.configListenerProvider = configListenerProvider;
      if(!$assertionsOff) {
         if(adContextProvider == null) {
            throw new AssertionError();
         }
      }

      this.adContextProvider = adContextProvider;
      if(!$assertionsOff) {
         if(compositeBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.compositeBuilderProvider = compositeBuilderProvider;
      if(!$assertionsOff) {
         if(sectionBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.sectionBuilderProvider = sectionBuilderProvider;
   }

   public static MembersInjector<CompositeAd> create(Provider<AppContext> appContextProvider, Provider<ConfigListener> configListenerProvider, Provider<AdContext> adContextProvider, Provider<CompositeBuilder> compositeBuilderProvider, Provider<SectionBuilder> sectionBuilderProvider) {
      return new CompositeAdMembersInjector(appContextProvider, configListenerProvider, adContextProvider, compositeBuilderProvider, sectionBuilderProvider);
   }

   @Override
   public void injectMembers(CompositeAd instance) {
      // A null target is rejected before any provider is asked for a value.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((BaseAd)instance).appContext = (AppContext)this.appContextProvider.get();
         ((AdBase2)instance).configListener = (ConfigListener)this.configListenerProvider.get();
         ((AdBase2)instance).adContext = (AdContext)this.adContextProvider.get();
         // The builder is resolved eagerly with get(), while CompositeBuilder receives only a
         // Provider<CompositeAd> in return; that keeps the two from constructing each other
         // without end when both are wired to their factories.
         instance.builder = (CompositeBuilder)this.compositeBuilderProvider.get();
         instance.sectionBuilder = (SectionBuilder)this.sectionBuilderProvider.get();
      }
   }
}
