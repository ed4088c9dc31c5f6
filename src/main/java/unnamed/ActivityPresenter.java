package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * A part of a screen that presents in the activity it is attached to.
 */
public abstract class ActivityPresenter {
    /** The activity that the presenter shows in; null until it is attached. */
    public FragmentActivity activity;
}
