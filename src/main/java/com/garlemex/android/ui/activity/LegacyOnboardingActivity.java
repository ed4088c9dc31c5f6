package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

import unnamed.ClassJsonParser;
import unnamed.HttpMethod;
import unnamed.LicenceManager;
import unnamed.NetworkPolicy;
import unnamed.OnboardingFragment;
import unnamed.RequestBuilder;
import unnamed.RequestSpec;
import unnamed.Response;
import unnamed.ResponseLoader;

/**
 * The former onboarding: its page (OnboardingFragment) shows while the user's data loads
 * (GET user/{id}), whose end releases the latch (LatchReleaseRunnable); once the user ends the onboarding (OnboardingDoneCompletion) the
 * app is set up for him, after his data or ten seconds (OnboardingFinishThread: the startup tasks, his preferences),
 * and home opens.
 */
public class LegacyOnboardingActivity extends FragmentActivity {
    private static final String TAG = LegacyOnboardingActivity.class.getSimpleName();
    private CountDownLatch latch;
    private Fragment fragment;
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnboardingFragment page = new OnboardingFragment();
        page.setCompletion(new OnboardingDoneCompletion(this));
        this.fragment = page;
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        this.latch = new CountDownLatch(1);
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/user/" + LicenceManager.getUserId()),
                new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        final Runnable release = new LatchReleaseRunnable(this);
        this.loading = DZMidlet.from(this).components.requestManager.execute(builder.<JsonNode>build())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(user -> release.run(), error -> release.run());
    }

    @Override
    protected void onDestroy() {
        this.loading.dispose();
        super.onDestroy();
    }

    static String getTag() {
        return TAG;
    }

    static CountDownLatch getLatch(LegacyOnboardingActivity activity) {
        return activity.latch;
    }

    static Fragment getFragment(LegacyOnboardingActivity activity) {
        return activity.fragment;
    }

    /** The user's data is loaded: the page says so. */
    static void onLatchReleased(LegacyOnboardingActivity activity) {
        if (!activity.isFinishing()) {
            ((OnboardingFragment) activity.fragment).showReady();
        }
    }

    /** The user ended the onboarding: the app is set up for him off the UI thread (OnboardingFinishThread). */
    static void finishOnboarding(LegacyOnboardingActivity activity) {
        new OnboardingFinishThread(activity).start();
    }
}
