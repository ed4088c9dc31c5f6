package unnamed;

import android.support.annotation.Nullable;

/**
 * The user the app runs for; null while nobody is logged in.
 */
public final class UserState {
    @Nullable
    public volatile User user;

    public final void setUser(@Nullable User user) {
        this.user = user;
    }
}
