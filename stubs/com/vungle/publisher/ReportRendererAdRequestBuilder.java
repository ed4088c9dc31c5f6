package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ReportRendererAdRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class ReportRendererAdRequestBuilder extends ReportAdRequest.ReportAdRequestBuilder<RendererAdReport, ReportRendererAdRequest, AdRenderer> {
}
