package unnamed;

import android.content.Context;

/**
 * An action that a row of a screen performs when it is tapped, with the context that it opens its
 * dialogs in.
 */
public abstract class ContextAction {
    /** Whether the screen's open dialog is dismissed once the action is performed. */
    final boolean dismissesDialog;

    protected ContextAction(boolean dismissesDialog) {
        this.dismissesDialog = dismissesDialog;
    }

    public abstract void perform(Context context);
}
