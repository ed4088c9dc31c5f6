package unnamed;

import android.webkit.WebView;

/**
 * The page of a web view dialog, kept while its screen is recreated: the address that it shows,
 * loaded again in the web view of the new screen.
 */
public final class WebViewWrapper {
    private final String startUrl;
    private String url;
    private WebView webView;

    public WebViewWrapper(String url) {
        this.startUrl = url;
        this.url = url;
    }

    /** Shows the page in the web view. */
    public final void attach(WebView webView) {
        this.webView = webView;
        webView.loadUrl(this.url);
    }

    /** The web view went to another address. */
    public final void onUrlChanged(String url) {
        this.url = url;
    }

    /** Goes back in the page's history; without history, the start page is loaded again when restart is set. */
    public final void goBack(boolean restart) {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else if (restart) {
            this.webView.loadUrl(this.startUrl);
        }
    }
}
