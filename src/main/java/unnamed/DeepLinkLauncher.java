package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.garlemex.navigation.deeplink.DeepLinkException;

/** Opens a page link or a deep link from an activity. */
public final class DeepLinkLauncher {
    private final Activity activity;
    private final DeepLink deepLink;

    private DeepLinkLauncher(Activity activity, DeepLink deepLink) {
        this.activity = activity;
        this.deepLink = deepLink;
    }

    public final void launch() {
        navigator(this.activity).open(this.activity, this.deepLink);
    }

    public static final class Factory {
        private final Activity activity;

        private Factory(Activity activity) {
            this.activity = activity;
        }

        public static Factory with(Activity activity) {
            return new Factory(activity);
        }

        public final DeepLinkLauncher link(String deepLink) throws DeepLinkException {
            return new DeepLinkLauncher(this.activity, new DeepLinkBuilder(navigator(this.activity)).build(Uri.parse(deepLink), true));
        }

        public final DeepLinkLauncher link(PageLink page) {
            try {
                DeepLinkLauncher launcher = link(page.uri);
                launcher.deepLink.extras.putAll(page.extras);
                return launcher;
            } catch (DeepLinkException e) {
                throw new IllegalArgumentException(page.uri, e);
            }
        }
    }

    /** The app's navigator. */
    static Navigator navigator(Activity activity) {
        return deezer.android.app.DZMidlet.from(activity).getAppComponent().getNavigator();
    }
}
