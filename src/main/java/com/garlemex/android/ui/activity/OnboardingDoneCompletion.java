/*
 * Completion callback whose onDone logs and hands control to the activity's finishOnboarding,
 * ending the onboarding flow.
 */
package com.garlemex.android.ui.activity;

import unnamed.Logger2;
import unnamed.Completion;

final class OnboardingDoneCompletion implements Completion {
    final LegacyOnboardingActivity activity;

    OnboardingDoneCompletion(LegacyOnboardingActivity legacyOnboardingActivity) {
        this.activity = legacyOnboardingActivity;
    }

    @Override
    public final void onDone() {
        LegacyOnboardingActivity.getTag();
        Logger2.info();
        LegacyOnboardingActivity.finishOnboarding(this.activity);
    }
}
