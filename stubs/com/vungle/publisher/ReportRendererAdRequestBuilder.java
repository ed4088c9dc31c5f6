package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ReportRendererAdRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ReportRendererAdRequestBuilder extends ReportAdRequest.ReportAdRequestBuilder<RendererAdReport, ReportRendererAdRequest, AdRenderer> {
    @Override
    protected ReportRendererAdRequest newInstance() {
        return new ReportRendererAdRequest();
    }

    @Override
    protected AdBaseBuilder<?, RendererAdReport, AdRenderer, ?> getResponseFactory() {
        return new AdBaseBuilder<Object, RendererAdReport, AdRenderer, Object>() {
            @Override
            public RendererAdReport build(AdRenderer ad) {
                RendererAdReport report = new RendererAdReport();
                report.adUrl = ad.url;
                return report;
            }
        };
    }
}
