package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/** The animations of a grid's items as they are added, moved, changed and removed. */
public final class ItemAnimator extends DefaultItemAnimator {
}
