package unnamed;

import android.view.View;

import io.reactivex.disposables.Disposable;

/** Counts taps on covers of a page, by the page's origin. */
public final class OriginTracker {
    private final int origin;
    private final String name;
    /** The count that is still to be sent. */
    public Disposable pending;
    int taps;

    public OriginTracker(int origin, String name) {
        this.origin = origin;
        this.name = name;
    }

    public final void onCoverClick(View cover) {
        this.taps++;
    }
}
