/*
 * Shows a three-page auto-scrolling pager with a dot indicator and a sprite animation that follows
 * the scroll position. onCreate chooses the adapter form by whether a trialend_data extra is
 * present, fixes its page count, and reports a display event to the paywall tracker.
 * onPageScrolled stores position and offset and forwards them to the animation view. The offset
 * survives activity recreation through the saved state bundle.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;

import com.garlemex.android.ui.widget.AutoScrollViewPager;
import com.garlemex.android.ui.widget.DotsPageIndicator;
import com.garlemex.android.ui.widget.SupportedByAdsAnimationView;

import deezer.android.app.R;

import unnamed.ComponentProvider;
import unnamed.PagerActivity;
import unnamed.PaywallEvent;
import unnamed.SpriteAnimationView;
import unnamed.SupportedByAdsPagerAdapter;
import unnamed.TrialEndData;

public class SupportedByAdsActivity extends PagerActivity {
    private SupportedByAdsPagerAdapter pagerAdapter;
    private SupportedByAdsAnimationView animationView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supported_by_ads);
        this.viewPager = (AutoScrollViewPager) findViewById(R.id.supported_by_ads_pager);
        Bundle bundle = getIntent().getExtras();
        // The trial-end form of the adapter is used only when the extras bundle exists and holds
        // trialend_data.
        if (bundle == null || !bundle.containsKey("trialend_data")) {
            this.pagerAdapter = new SupportedByAdsPagerAdapter(getSupportFragmentManager());
        } else {
            TrialEndData trialEndData = getIntent().getParcelableExtra("trialend_data");
            this.pagerAdapter = new SupportedByAdsPagerAdapter(getSupportFragmentManager(), trialEndData);
        }
        // The page count is set before the adapter is handed to the pager, so the pager sees three
        // pages from the start.
        this.pagerAdapter.pageCount = 3;
        setPagerAdapter(this.pagerAdapter);
        this.animationView = (SupportedByAdsAnimationView) findViewById(R.id.animationSurfaceView);
        // On recreation the saved offset is restored (0 if absent), the animation flag is cleared,
        // and the view is placed at the current position and offset at once.
        if (savedInstanceState != null) {
            this.pageOffset = savedInstanceState.getFloat("supportedbyadsactivity.pageposition", 0.0f);
            ((SpriteAnimationView) this.animationView).animating = false;
            this.animationView.setPagePosition(this.pagePosition, this.pageOffset);
        }
        setPageIndicator((DotsPageIndicator) findViewById(R.id.dots_indicator));
        ComponentProvider.from(this).component.paywallTracker().track(new PaywallEvent("display", "supported_by_ads"));
    }

    /**
     * Keeps the latest position and fraction for saving and moves the animation in step with the
     * swipe.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.pagePosition = position;
        this.pageOffset = positionOffset;
        this.animationView.setPagePosition(this.pagePosition, this.pageOffset);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the offset fraction is saved, under the key that onCreate reads back.
        outState.putFloat("supportedbyadsactivity.pageposition", this.pageOffset);
    }
}
