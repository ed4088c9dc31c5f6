package unnamed;

import android.net.Uri;

import com.garlemex.android.inapp.InAppWebView;

import deezer.android.app.R;

/**
 * The page of an in-app (an app that runs in the app's web view): its name, then its page, at its
 * path on the API server, in an {@link InAppWebView}; when the install check was made and found
 * the in-app not installed, the page says so instead.
 */
public final class DownloadInAppFragment extends ContentPageHost {
    private final String appId;
    private final String appName;
    private final String appUri;
    private final boolean performCheck;
    private final boolean isInstalled;

    public DownloadInAppFragment(String appId, String appName, String appUri, boolean performCheck, boolean isInstalled) {
        this.appId = appId;
        this.appName = appName;
        this.appUri = appUri;
        this.performCheck = performCheck;
        this.isInstalled = isInstalled;
    }

    @Override
    protected final void load() {
        showHeader(this.appName, null, null);
        if (this.performCheck && !this.isInstalled) {
            showMessage(this.activity.getString(R.string.inapp_not_installed));
            return;
        }
        showMessage(null);
        InAppWebView webView = new InAppWebView(this.activity, null);
        webView.loadUrl(Uri.parse(AppConfig.getBaseUrl()).buildUpon().appendEncodedPath(this.appUri).build().toString());
        showView(webView);
    }

    @Override
    protected final String getPath() {
        return "/inapp/" + this.appId;
    }
}
