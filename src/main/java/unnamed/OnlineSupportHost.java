package unnamed;

import android.support.v4.app.Fragment;

/**
 * The online support's page: the support page of the app's API server, in a web view.
 */
public final class OnlineSupportHost {
    private final WebViewFragment fragment = WebViewFragment.newInstance(AppConfig.getBaseUrl() + "support");

    public final Fragment getFragment() {
        return this.fragment;
    }
}
