package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ExtendedAdReportBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ExtendedAdReportBuilder extends AdBaseBuilder<Object, ExtendedAdReport, ExtendedAd, Object> {
    @Override
    public ExtendedAdReport build(ExtendedAd ad) {
        ExtendedAdReport report = new ExtendedAdReport();
        report.adUrl = ad.url;
        return report;
    }
}
