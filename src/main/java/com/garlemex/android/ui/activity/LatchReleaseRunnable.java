/*
 * Runnable that counts down the activity's latch when one exists, waking any thread waiting on it
 * such as OnboardingFinishThread, then notifies the activity through onLatchReleased.
 */
package com.garlemex.android.ui.activity;

final class LatchReleaseRunnable implements Runnable {
    final LegacyOnboardingActivity activity;

    LatchReleaseRunnable(LegacyOnboardingActivity legacyOnboardingActivity) {
        this.activity = legacyOnboardingActivity;
    }

    @Override
    public final void run() {
        if (LegacyOnboardingActivity.getLatch(this.activity) != null) {
            LegacyOnboardingActivity.getLatch(this.activity).countDown();
        }
        LegacyOnboardingActivity.onLatchReleased(this.activity);
    }
}
