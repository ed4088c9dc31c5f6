package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/** Inflates a list's placeholder row. */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(LayoutInflater inflater, Observable2<?> state, int layoutResId) {
        return inflater.inflate(layoutResId, null, false);
    }
}
