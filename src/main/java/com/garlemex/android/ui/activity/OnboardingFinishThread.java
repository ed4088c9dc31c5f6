/*
 * Background thread that completes onboarding. It waits on the activity's latch, which
 * LatchReleaseRunnable counts down, then lets the onboarding fragment run its UI step on the main
 * thread. Next it starts the startup tasks, loads the current user's preferences, sends a log
 * request built with task flags and finishes the activity.
 */
package com.garlemex.android.ui.activity;

import deezer.android.app.DZMidlet;

import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsProvider;
import unnamed.AppServices;
import unnamed.Logger2;
import unnamed.BaseLogRequestBuilder;
import unnamed.EventLoggerBuilder;
import unnamed.LogRequest;
import unnamed.LogRequest.LogRequestBuilder;
import unnamed.OnboardingFragment;
import unnamed.OnboardingFragmentRunnable;

final class OnboardingFinishThread extends Thread {
    final LegacyOnboardingActivity activity;

    OnboardingFinishThread(LegacyOnboardingActivity legacyOnboardingActivity) {
        this.activity = legacyOnboardingActivity;
    }

    @Override
    public final void run() {
        super.run();
        // The wait is capped at 10000 ms, and an interrupt ends it early. Either way the thread
        // carries on, so a latch never counted down only delays finishing; with no latch there is
        // no wait.
        if (LegacyOnboardingActivity.getLatch(this.activity) != null) {
            try {
                LegacyOnboardingActivity.getTag();
                Logger2.info();
                LegacyOnboardingActivity.getLatch(this.activity).await(10000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
            }
        }
        if (LegacyOnboardingActivity.getFragment(this.activity) instanceof OnboardingFragment) {
            OnboardingFragment onboardingFragment = (OnboardingFragment) LegacyOnboardingActivity.getFragment(this.activity);
            // The fragment's runnable is posted only while the fragment is attached to an
            // activity; otherwise that step is skipped.
            if (onboardingFragment.getActivity() != null) {
                onboardingFragment.getActivity().runOnUiThread(new OnboardingFragmentRunnable(onboardingFragment));
            }
        }
        AppServices services = AnalyticsProvider.getServices();
        services.startupTasks.start();
        // Preferences are loaded for the user held in userState, after the startup tasks have been
        // started.
        services.userPreferences.load(services.userState.user, false);
        LogRequestBuilder builder = new LogRequestBuilder();
        // Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
        ((BaseLogRequestBuilder) builder).flags = 268468224;
        LogRequest request = builder.build();
        EventLoggerBuilder.with(DZMidlet.instance).withRequest(request).send();
        // finish is called from this background thread once the request has been sent.
        this.activity.finish();
    }
}
