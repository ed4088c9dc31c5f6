package unnamed;

import android.view.View;

/**
 * The content of a list page: it makes the view that lists it (its load starts then), and tells
 * whether its first items came.
 */
public abstract class ListPageContent {
    public abstract View createView();

    public abstract boolean isReady();
}
