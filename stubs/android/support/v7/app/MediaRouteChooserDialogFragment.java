/*
 * Stand-in for the support library's route chooser (mediarouter-v7, which no registry here
 * serves): a dialog that lists the cast devices found. No cast device can be reached from this
 * host, so it finds none and says so.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class MediaRouteChooserDialogFragment extends DialogFragment {
    private static final String ARGUMENT_TITLE = "title";

    /** The title that the dialog shows above the devices. */
    public final void setTitle(CharSequence title) {
        Bundle arguments = new Bundle();
        arguments.putCharSequence(ARGUMENT_TITLE, title);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence title = getArguments() == null ? null : getArguments().getCharSequence(ARGUMENT_TITLE);
        return new AlertDialog.Builder(getActivity())
            .setTitle(title == null ? "Cast to" : title)
            .setMessage("No cast devices found")
            .create();
    }
}
