package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ProgressBar;

import deezer.android.app.R;

import java.util.List;

import unnamed.ActionBarFragment;
import unnamed.AdEvent;
import unnamed.AdLoader;
import unnamed.AnalyticsProvider;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.EmptyPageTracker;
import unnamed.EventBus2;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdCallbacks;
import unnamed.InterstitialAdLoader;
import unnamed.InterstitialAdSettings;
import unnamed.InterstitialAdState;
import unnamed.PageTracker;
import unnamed.ToolbarActions;

/**
 * Activity that tries to load and display a new interstitial ad.
 * <p/>
 * It gives up after the configured load timeout and is
 * cancelled automatically upon a successfully completed ad or finishing it with
 * {@link android.app.Activity#finish()}
 */
public class InterstitialAdActivity extends BaseActivity {

    private PageTracker tracker = new EmptyPageTracker();

    /**
     * Handler posting the timeout task that finishes the activity
     * if the ad takes too long to load
     */
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    InterstitialAd loadedAd;

    /**
     * If the ad has finished in some way or got cancelled
     */
    boolean finished = false;

    /**
     * If the impression of the ad has started so we don't care about the timeout task anymore.
     */
    boolean adStarted = false;

    /**
     * Loader of the ad
     */
    private ProgressBar loader;

    /**
     * Ad to load
     */
    private InterstitialAdLoader ad;

    private EventBus2 eventBus;

    /**
     * Task to bind the ad to a timeout to cancel the ad trying to load after a given timeout
     */
    @NonNull
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            // Once the ad has started, the timeout does nothing. Before that, it marks the
            // activity finished, posts a TIMEOUT event, and closes it.
            if (!adStarted) {
                finished = true;

                AdEvent adRequestTimeout = new AdEvent(AdEvent.Kind.REQUEST, AdEvent.Format.INTERSTITIAL,
                        AdEvent.Source.APP, AdEvent.Result.TIMEOUT);
                eventBus.post(adRequestTimeout);

                finish();
            }
        }
    };

    @Override
    protected final int getActionBarType() {
        return ActionBarFragment.Type.NONE;
    }

    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        return null;
    }

    @Override
    public final int getPaneMode() {
        return 0;
    }

    @NonNull
    @Override
    public final PageTracker getPageTracker() {
        return tracker;
    }

    @Override
    public final List<ToolbarActions.Action> getToolbarActions() {
        return null;
    }

    @Override
    public final boolean shouldShowOptionsMenu() {
        return false;
    }

    @Override
    protected final boolean isPlayerBarEnabled() {
        return false;
    }

    @Override
    protected final void performSlideAnimation(boolean mustPerformSlideAnimation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = AppContainer.get(this).getEventBus();


        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        setContentView(R.layout.activity_interstitial_ad);
        loader = (ProgressBar) findViewById(R.id.ad_interstitial_loader);
        // The loader stays visible until finish hides it.
        loader.setVisibility(View.VISIBLE);

        overridePendingTransition(R.anim.no_anim_long_time, R.anim.no_anim_long_time);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume can run again after returning from the shown ad. These checks prevent a second
        // load and a second timeout being posted.
        if (!adStarted && !finished && ad == null) {

            InterstitialAdSettings timeout = AnalyticsProvider.getInstance().adSettings.interstitial;

            ad = new InterstitialAdLoader(this, timeout, timeout.placement, new InterstitialAdCallbacks.Listener() {

                @Override
                public final void onLoadFailed() {
                    finish();
                }

                @Override
                public final void onLoaded(@NonNull InterstitialAd interstitial) {
                    // Stored even when finished, so onDestroy still releases it.
                    loadedAd = interstitial;

                    // The ad arrived after a timeout or finish, so it is released and not shown.
                    if (finished) {
                        interstitial.release();
                        return;
                    }

                    // If the ad fails to load before starting, then finish!
                    if (!interstitial.isLoaded()) {
                        // There is no return here, so adStarted is still set and show is still
                        // called after finish.
                        finish();
                    }

                    adStarted = true;

                    // Try to start interstitial
                    interstitial.show(InterstitialAdActivity.this);
                }
            }, eventBus);
            ((AdLoader) ad).load();

            final InterstitialAdSettings config = AnalyticsProvider.getInstance().adSettings.interstitial;
            // Posted after load has started. The finished flag stops a late onLoaded from showing
            // the ad.
            handler.postDelayed(timeoutTask, config.timeoutMillis);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Clears the shared displaying flag both here and in onDestroy, whichever path ends the
        // activity.
        InterstitialAdState.getInstance().displaying = false;

        finished = true;

        // Hide the loader
        loader.setVisibility(View.GONE);

        // Remove the animation between activities.
        overridePendingTransition(R.anim.no_anim_long_time, R.anim.no_anim_long_time);
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot run after the activity is destroyed.
        handler.removeCallbacks(timeoutTask);

        if (loadedAd != null) {
            loadedAd.release();
        }

        InterstitialAdState.getInstance().displaying = false;

        super.onDestroy();
    }

}
