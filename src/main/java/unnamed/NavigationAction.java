package unnamed;

import android.content.Context;

/**
 * Where a screen leads to: the action opens it from the given context.
 */
public abstract class NavigationAction {
    public abstract void navigate(Context context);
}
