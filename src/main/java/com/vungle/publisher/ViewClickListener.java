/*
 * Click listener that posts a new ClickEvent to the owning VideoView's event bus on every click,
 * whichever view was clicked.
 */
package com.vungle.publisher;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    final VideoView owner;

    ViewClickListener(VideoView owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        owner.eventBus.post(new ClickEvent());
    }
}
