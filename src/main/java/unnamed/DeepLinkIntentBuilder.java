package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that opens a deep link in the app, such as a notification's link.
 */
public final class DeepLinkIntentBuilder {
    public Uri uri;

    public final DeepLink build() {
        return new DeepLink(new Intent(Intent.ACTION_VIEW, this.uri));
    }

    /** A deep link intent, ready to be handed to a notification. */
    public static final class DeepLink {
        private final Intent intent;

        DeepLink(Intent intent) {
            this.intent = intent;
        }

        /** Opens the link in the app with the given id (its package), from a new task. */
        public final PendingIntent getPendingIntent(Context context, int requestCode, int flags, String appId) {
            Intent intent = new Intent(this.intent).setPackage(appId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        }
    }
}
