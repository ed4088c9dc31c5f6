/*
 * Packages the ad-unavailable callback as a Runnable, carrying the reason string given at
 * construction to the notifier's listener when run.
 */
package com.vungle.publisher;

final class AdUnavailableRunnable implements Runnable {
    final AdEventNotifier owner;
    final String message;

    AdUnavailableRunnable(AdEventNotifier adEventNotifier, String reason)
    {
        owner = adEventNotifier;
        message = reason;
    }

    @Override
    public final void run()
    {
        // The message is forwarded unchanged, including null if the caller passed null.
        owner.listener.onAdUnavailable(message);
    }
}
