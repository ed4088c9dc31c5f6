/*
 * Stand-in for Smart AdServer's ad provider (the ad SDK can't be had here): it would ask the ad
 * server for a placement's ad; ads are not served here, so each request answers that there is no
 * ad to deliver.
 */
package com.smartadserver.android.library.provider.http;

import android.content.Context;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.http.SASHttpRequestManager;
import com.smartadserver.android.library.model.SASNativeAdManager;

import org.json.JSONObject;

public class SASHttpAdElementProvider {
    private Context context;

    public SASHttpAdElementProvider(Context context) {
        this.context = context;
    }

    public void attachToContext(Context context) {
        this.context = context;
    }

    public void loadNativeAd(String baseUrl, int siteId, String pageId, int formatId, String target,
                             SASNativeAdManager.NativeAdResponseHandler handler, int timeout, JSONObject location) {
        if (this.context != null) {
            SASHttpRequestManager.getInstance(this.context).countRequest();
        }
        handler.nativeAdLoadingFailed(new SASNoAdToDeliverException("No ad for site " + siteId + ", page " + pageId
                + ", format " + formatId + ": ads are not served here"));
    }
}
