/*
 * Packages the playable-changed callback as a Runnable; the flag is fixed at construction, while
 * the listener is taken from the notifier when run executes.
 */
package com.vungle.publisher;

final class PlayableChangedRunnable implements Runnable {
    final AdEventNotifier owner;
    final boolean playable;

    PlayableChangedRunnable(AdEventNotifier adEventNotifier, boolean isPlayable)
    {
        owner = adEventNotifier;
        playable = isPlayable;
    }

    @Override
    public final void run()
    {
        owner.listener.onAdPlayableChanged(playable);
    }
}
