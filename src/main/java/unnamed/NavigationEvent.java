package unnamed;

import android.support.annotation.Nullable;

/**
 * The link that leads to a content page, as the page gives it to be shared or opened again.
 */
public class NavigationEvent {
    @Nullable
    public final String link;

    public NavigationEvent(@Nullable String link) {
        this.link = link;
    }
}
