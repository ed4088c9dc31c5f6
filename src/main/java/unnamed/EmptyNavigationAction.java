package unnamed;

import android.content.Context;

/**
 * The navigation of a screen that leads nowhere (its content is not resolved).
 */
public final class EmptyNavigationAction extends NavigationAction {
    @Override
    public final void navigate(Context context) {
        // Nowhere to go.
    }
}
