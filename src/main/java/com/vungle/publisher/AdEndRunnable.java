/*
 * Packages the ad-end listener callback as a Runnable, with the playable flag fixed at
 * construction.
 */
package com.vungle.publisher;

final class AdEndRunnable implements Runnable {
    final AdEventNotifier owner;
    final boolean playable;

    AdEndRunnable(AdEventNotifier adEventNotifier, boolean isPlayable)
    {
        owner = adEventNotifier;
        playable = isPlayable;
    }

    @Override
    public final void run()
    {
        // The listener and placementId are read from the notifier when run executes, not captured
        // earlier, so any change to them before then takes effect.
        owner.listener.onAdEnd(owner.placementId, playable);
    }

}
