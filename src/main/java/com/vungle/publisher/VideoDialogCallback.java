/*
 * Maps dialog outcomes to the owning VideoView's videoState through Tracker.setState. Positive and
 * cancel both pass true, while negative logs a debug line and passes false.
 */
package com.vungle.publisher;

import com.vungle.log.Logger;

final class VideoDialogCallback implements DialogCallback {
    final VideoView owner;

    VideoDialogCallback(VideoView owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositive() {
        Tracker.setState(owner.videoState, true);
    }

    @Override
    public final void onNegative() {
        Logger.d("VungleAd", "cancel video");
        Tracker.setState(owner.videoState, false);
    }

    @Override
    public final void onCancel() {
        Tracker.setState(owner.videoState, true);
    }
}
