package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's VideoAdReportBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class VideoAdReportBuilder extends AdBaseBuilder<Object, VideoAdReport, VideoAd, Object> {
}
