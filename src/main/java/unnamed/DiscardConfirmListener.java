package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The answer to "drop the changes?" of the playlist track editor: quitting without saving closes
 * the editor, continuing keeps it open with its changes.
 */
public final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    private final PlaylistEditView view;
    private final Activity activity;

    public DiscardConfirmListener(PlaylistEditView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
