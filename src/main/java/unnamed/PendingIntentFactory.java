package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Pending intents of the player's controls outside the app (widget buttons).
 */
public final class PendingIntentFactory {
    private PendingIntentFactory() {
    }

    /** A media button press of the key, sent to the app's media button receiver. */
    public static PendingIntent forKeyCode(Context context, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setPackage(context.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // One request code per key, so that each button keeps its own key event.
        return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
