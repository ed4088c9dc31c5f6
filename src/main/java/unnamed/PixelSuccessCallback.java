/*
 * Receives the boolean outcome of a pixel call and, on each call, calls Log2.logMessage; it keeps
 * a reference to the fragment it was built for.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Called with the result of a pixel call.
 */
final class PixelSuccessCallback implements Consumer<Boolean> {

    final AdTrackerFragment fragment;

    PixelSuccessCallback(AdTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean exists) {
        String tag = AdTrackerFragment.TAG;
        String.format("call pixel%s", exists ? "success" : "failure");
        Log2.logMessage();
    }
}
