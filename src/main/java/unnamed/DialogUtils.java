package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import deezer.android.app.DZMidlet;

/** The app's small dialogs, shown over the screen that the user is on. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Asks the user to confirm (the listener gets the button he chose) on the screen that he is on. */
    public static void showConfirmation(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        Activity activity = AppStateObserver.getResumedActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(StringResources.get("action.settings"), listener)
                    .setNegativeButton(StringResources.get("action.cancel"), listener).show();
        }
    }

    /** Tells the user that his trial already gives him what the offer of the key would. */
    public static void showTrialMessage(ConfigKeys key) {
        Toast.makeText(DZMidlet.instance, StringResources.get("message.trial.alreadyactive"), Toast.LENGTH_LONG).show();
    }
}
