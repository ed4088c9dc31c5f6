/*
 * Fills a CompositeBuilder's dependencies from seven Providers supplied to create(). Three values
 * go into fields reached through the BaseAdListener and AdBaseListener views of the object, and
 * three more are resolved with get() into CompositeBuilder's own fields. The CompositeAd provider
 * is handed over uncalled, so the builder can obtain CompositeAd objects later. The constructor
 * checks the providers in parameter order, and only while assertions are enabled.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompositeBuilderMembersInjector implements MembersInjector<CompositeBuilder> {
   private static final boolean $assertionsOff;
   private final Provider<AppContext> appContextProvider;
   private final Provider<ConfigListener> configListenerProvider;
   private final Provider<ClockListener> clockListenerProvider;
   /**
    * Supplies the AdViewConfig placed in adViewConfig.
    */
   private final Provider<AdViewConfig> adViewBuilderProvider;
   private final Provider<SectionBuilder> sectionBuilderProvider;
   /**
    * Kept and passed on as a provider; it is never called here.
    */
   private final Provider<CompositeAd> compositeAdProvider;
   private final Provider<DownloadListener> downloadListenerProvider;

   static {
      $assertionsOff = !CompositeBuilderMembersInjector.class.desiredAssertionStatus();
   }

   /**
    * With assertions disabled, a null provider is accepted. It then fails only when injectMembers
    * calls get() on it, or, for the CompositeAd provider, it is stored as null in the builder.
    */
   private CompositeBuilderMembersInjector(Provider<AppContext> appContextProvider, Provider<ConfigListener> configListenerProvider, Provider<ClockListener> clockListenerProvider, Provider<AdViewConfig> adViewBuilderProvider, Provider<SectionBuilder> sectionBuilderProvider, Provider<CompositeAd> compositeAdProvider, Provider<DownloadListener> downloadListenerProvider) {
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
         if(clockListenerProvider == null) {
            throw new AssertionError();
         }
      }

      this.clockListenerProvider = clockListenerProvider;
      if(!$assertionsOff) {
         if(adViewBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.adViewBuilderProvider = adViewBuilderProvider;
      if(!$assertionsOff) {
         if(sectionBuilderProvider == null) {
            throw new AssertionError();
         }
      }

      this.sectionBuilderProvider = sectionBuilderProvider;
      if(!$assertionsOff) {
         if(compositeAdProvider == null) {
            throw new AssertionError();
         }
      }

      this.compositeAdProvider = compositeAdProvider;
      if(!$assertionsOff) {
         if(downloadListenerProvider == null) {
            throw new AssertionError();
         }
      }

      this.downloadListenerProvider = downloadListenerProvider;
   }

   public static MembersInjector<CompositeBuilder> create(Provider<AppContext> appContextProvider, Provider<ConfigListener> configListenerProvider, Provider<ClockListener> clockListenerProvider, Provider<AdViewConfig> adViewBuilderProvider, Provider<SectionBuilder> sectionBuilderProvider, Provider<CompositeAd> compositeAdProvider, Provider<DownloadListener> downloadListenerProvider) {
      return new CompositeBuilderMembersInjector(appContextProvider, configListenerProvider, clockListenerProvider, adViewBuilderProvider, sectionBuilderProvider, compositeAdProvider, downloadListenerProvider);
   }

   @Override
   public void injectMembers(CompositeBuilder instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ((BaseAdListener)instance).appContext = (AppContext)this.appContextProvider.get();
         ((AdBaseListener)instance).configListener = (ConfigListener)this.configListenerProvider.get();
         ((AdBaseListener)instance).clockListener = (ClockListener)this.clockListenerProvider.get();
         // Each injection asks the provider again, so two builders share an AdViewConfig only if
         // the provider returns the same one.
         instance.adViewConfig = (AdViewConfig)this.adViewBuilderProvider.get();
         instance.sectionBuilder = (SectionBuilder)this.sectionBuilderProvider.get();
         // Handing over the provider instead of an instance matters because
         // CompositeAdMembersInjector resolves a CompositeBuilder eagerly. Calling get() here as
         // well would make each side build the other again when both come from their factories in
         // this package.
         instance.compositeAdProvider = this.compositeAdProvider;
         instance.downloadListener = (DownloadListener)this.downloadListenerProvider.get();
      }
   }
}
