package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ReportAdDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ReportAdDispatcher {
    public ReportAdAltRequestBuilder altRequestBuilder;
    public ReportExtendedAdRequestBuilder extendedAdRequestBuilder;
    public ReportRendererAdRequestBuilder rendererAdRequestBuilder;
    public ReportVideoAdRequestBuilder videoAdRequestBuilder;

    public ApiRequest create(Ad ad) {
        ReportAdDispatcher$1 requests = new ReportAdDispatcher$1(this, ad);
        Object request;
        if (ad instanceof AltAd) {
            request = requests.createAltRequest();
        } else if (ad instanceof ExtendedAd) {
            request = requests.createExtendedAdRequest();
        } else if (ad instanceof VideoAd) {
            request = requests.createVideoAdRequest();
        } else {
            request = requests.createRendererAdRequest();
        }
        return (ApiRequest) request;
    }
}
