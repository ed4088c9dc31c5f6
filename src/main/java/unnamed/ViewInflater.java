package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import io.reactivex.Observable;

/** Inflates a list's placeholder row. */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(LayoutInflater inflater, Observable<?> state, int layoutResId) {
        return inflater.inflate(layoutResId, null, false);
    }
}
