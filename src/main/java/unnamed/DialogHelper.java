package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Shows the app's dialogs on the screen in the foreground; nothing is shown when the app has none.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A message with an OK button; a cancelable one also closes with back. */
    public static void showMessage(String message, boolean cancelable) {
        Activity activity = AppStateObserver.getResumedActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /** A message with one button. */
    public static void show(String title, String message, String button, View.OnClickListener listener) {
        Activity activity = AppStateObserver.getResumedActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(button, click(listener)).show();
        }
    }

    /** A list to pick from, which it loads; the listener hears the OK button. */
    public static void showPicker(String title, boolean cancelable, BaseListPicker picker, DialogInterface.OnClickListener listener) {
        Activity activity = AppStateObserver.getResumedActivity();
        if (activity != null) {
            picker.context = activity;
            new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable).setView(picker.createView(activity))
                    .setPositiveButton(android.R.string.ok, listener).show();
            picker.load();
        }
    }

    /** Asks for a number; the listener gets the one picked. */
    public static void showNumberPicker(String title, NumberPickerDialog.OnNumberSelectedListener listener) {
        Activity activity = AppStateObserver.getResumedActivity();
        if (activity != null) {
            new NumberPickerDialog(activity, title, listener).show();
        }
    }

    /** A question with two answers; the cancel listener, if any, hears the dialog cancelled. */
    public static void show(String title, String message, String negative, String positive, View.OnClickListener negativeListener,
            View.OnClickListener positiveListener, DialogInterface.OnCancelListener cancelListener) {
        Activity activity = AppStateObserver.getResumedActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setNegativeButton(negative, click(negativeListener)).setPositiveButton(positive, click(positiveListener))
                    .setOnCancelListener(cancelListener).show();
        }
    }

    /** A question with two answers, both told to the listener (a positive or negative button). */
    public static void showConfirmation(int iconId, CharSequence title, CharSequence message, CharSequence positive, CharSequence negative,
            DialogInterface.OnClickListener listener) {
        Activity activity = AppStateObserver.getResumedActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setIcon(iconId).setTitle(title).setMessage(message)
                    .setPositiveButton(positive, listener).setNegativeButton(negative, listener).show();
        }
    }

    private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
        return (dialog, which) -> listener.onClick(null);
    }
}
