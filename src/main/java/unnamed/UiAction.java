package unnamed;

import android.support.annotation.Nullable;

/**
 * An action on a screen, which may be gone by the time that it runs.
 */
public interface UiAction<T> {
    void run(@Nullable T target);
}
