package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's CompositeBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class CompositeBuilder extends AdBaseListener {
    public AdViewConfig adViewConfig;
    public Provider<CompositeAd> compositeAdProvider;
    public DownloadListener downloadListener;
    public SectionBuilder sectionBuilder;
}
