package unnamed;

import android.content.Intent;

/** A screen to open, as the intent that opens it. */
public final class NavigationTarget {
    final Intent intent;

    public NavigationTarget(Intent intent) {
        this.intent = intent;
    }
}
