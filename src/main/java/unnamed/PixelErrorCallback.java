package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Called when a pixel call failed with an error.
 */
final class PixelErrorCallback implements Consumer<Throwable> {

	final AdTrackerFragment fragment;

	PixelErrorCallback(AdTrackerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void accept(Throwable t) {
		String tag = AdTrackerFragment.TAG;
		// The throwable and tag are not passed to the logger.
		Log2.logError();
	}
}
