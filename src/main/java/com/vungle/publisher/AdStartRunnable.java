/*
 * Packages the ad-start listener callback as a Runnable; the notifier's listener is looked up only
 * when run executes, so it must be set by then.
 */
package com.vungle.publisher;

final class AdStartRunnable implements Runnable {
    final AdEventNotifier owner;

    AdStartRunnable(AdEventNotifier adEventNotifier)
    {
        owner = adEventNotifier;
    }

    @Override
    public final void run()
    {
        owner.listener.onAdStart();
    }
}
