/*
 * A WebView that adds an "xdeezer-http-user-agent" header carrying ExternalLinkOpener's user agent
 * to every page loaded through either loadUrl overload.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ExternalLinkOpener;

public class DeezerWebview extends WebView {
    public DeezerWebview(final Context context) {
        super(context);
    }

    public DeezerWebview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public DeezerWebview(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(final String url) {
        // A fresh map per call, because the one-argument form has no caller map to add to.
        final Map<String, String> additionalHttpHeaders = new HashMap<>();
        additionalHttpHeaders.put("xdeezer-http-user-agent", ExternalLinkOpener.getUserAgent());

        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        // The caller's map must be non-null and mutable: the header is put into it directly,
        // replacing any value under the same key.
        additionalHttpHeaders.put("xdeezer-http-user-agent", ExternalLinkOpener.getUserAgent());

        super.loadUrl(url, additionalHttpHeaders);
    }
}
