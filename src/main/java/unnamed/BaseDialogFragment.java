package unnamed;

import android.support.v4.app.DialogFragment;

/**
 * A dialog's page: shown in a dialog of its own, or as a screen's content when it is added to a
 * container.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
