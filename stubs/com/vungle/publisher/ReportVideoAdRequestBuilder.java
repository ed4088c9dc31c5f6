package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

/**
 * Stand-in for the ad SDK's ReportVideoAdRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ReportVideoAdRequestBuilder extends ReportAdRequest.ReportAdRequestBuilder<VideoAdReport, ReportVideoAdRequest, VideoAd> {
    public VideoAdReportBuilder adBuilder;
    public PreferenceStore preferenceStore;
    public SettingsStore settingsStore;
    public String userAgent;
    public WrapperFramework wrapperFramework;
    @Override
    protected ReportVideoAdRequest newInstance() {
        return new ReportVideoAdRequest();
    }

    @Override
    protected AdBaseBuilder<?, VideoAdReport, VideoAd, ?> getResponseFactory() {
        return adBuilder;
    }
}
