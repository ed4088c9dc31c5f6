package unnamed;

import android.app.Activity;
import android.content.Intent;

import deezer.android.app.R;

/**
 * Shares a page's link through the apps that take text.
 */
public final class ShareIntents {
    private ShareIntents() {
    }

    public static void share(Activity activity, CharSequence title, String link) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.action_share)));
    }
}
