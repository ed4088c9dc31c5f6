/*
 * ValueTask that sets the visibility of the owning VideoView's progress view. It is ordered by
 * visibilityCounter, so a task takes effect only if its threshold is at least the latest one
 * recorded there.
 */
package com.vungle.publisher;

import java.util.concurrent.atomic.AtomicInteger;

final class VisibilityTask extends ValueTask<Integer> {

    final VideoView owner3;

    public VisibilityTask(Integer visibility, int threshold, VideoView videoView) {
        super(visibility, threshold, videoView);
        this.owner3 = videoView;
    }

    @Override
    final AtomicInteger getCounter() {
        return this.owner3.visibilityCounter;
    }

    @Override
    final void apply(Integer visibility) {
        // The counter was already advanced in ValueTask.run before this call, so an exception here
        // is logged but the threshold stays raised.
        owner3.progressView.setVisibility(visibility);
    }
}
