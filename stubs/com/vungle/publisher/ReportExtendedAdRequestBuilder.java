package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

/**
 * Stand-in for the ad SDK's ReportExtendedAdRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ReportExtendedAdRequestBuilder extends ReportAdRequest.ReportAdRequestBuilder<ExtendedAdReport, ReportExtendedAdRequest, ExtendedAd> {
    public ExtendedAdReportBuilder adBuilder;
    public PreferenceStore preferenceStore;
    public SettingsStore settingsStore;
    public String userAgent;
    public WrapperFramework wrapperFramework;
    @Override
    protected ReportExtendedAdRequest newInstance() {
        return new ReportExtendedAdRequest();
    }

    @Override
    protected AdBaseBuilder<?, ExtendedAdReport, ExtendedAd, ?> getResponseFactory() {
        return adBuilder;
    }
}
