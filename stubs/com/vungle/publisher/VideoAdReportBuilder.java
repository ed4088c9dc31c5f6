package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's VideoAdReportBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class VideoAdReportBuilder extends AdBaseBuilder<Object, VideoAdReport, VideoAd, Object> {
    @Override
    public VideoAdReport build(VideoAd ad) {
        VideoAdReport report = new VideoAdReport();
        report.adUrl = ad.url;
        return report;
    }
}
