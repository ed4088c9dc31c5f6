/*
 * ValueTask that applies a CloseVisibility to the owning VideoView's close button. It is ordered
 * by the view's closeCounter, so it competes only with other close-visibility tasks and not with
 * VisibilityTask.
 */
package com.vungle.publisher;

import java.util.concurrent.atomic.AtomicInteger;

final class CloseVisibilityTask extends ValueTask<CloseVisibility> {

    final VideoView owner2;

    public CloseVisibilityTask(CloseVisibility closeVisibility, int threshold, VideoView owner) {
        super(closeVisibility, threshold, owner);
        this.owner2 = owner;
    }

    @Override
    final AtomicInteger getCounter() {
        return this.owner2.closeCounter;
    }

    @Override
    final void apply(CloseVisibility closeVisibility) {
        this.owner2.closeButton.setCloseVisibility(closeVisibility);
    }
}
