package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's CompositeBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class CompositeBuilder extends AdBaseListener {
    public AdViewConfig adViewConfig;
    public javax.inject.Provider<CompositeAd> compositeAdProvider;
    public DownloadListener downloadListener;
    public SectionBuilder sectionBuilder;
}
