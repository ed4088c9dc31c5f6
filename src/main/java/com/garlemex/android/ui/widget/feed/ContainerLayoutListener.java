package com.garlemex.android.ui.widget.feed;

import unnamed.ViewSizeObserver;

/**
 * Schedules the container's load task once the observed view has a real size.
 */
public final class ContainerLayoutListener implements ViewSizeObserver.Listener {

	final FeedCardImageViewContainer container;
	
	public ContainerLayoutListener(final FeedCardImageViewContainer container) {
		this.container = container;
	}


	@Override
	public final void onSizeReady(final int width, final int height) {
		// Zero or negative sizes are ignored, as the load needs a non-empty target size.
		if (width > 0 && height > 0) {
			// run the load task shortly once the view has a size
			container.handler.postDelayed(container.loadTask, 100);
		}
	}
}
