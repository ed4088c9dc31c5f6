package com.garlemex.android.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garlemex.android.ui.widget.ContentPageLayout;

import apiserver.ApiServer;

import deezer.android.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppLogin;
import unnamed.CentralBlockView;

/** The content pages' layout and hero headers, as the page's theme and the user's licence give them. */
@RunWith(RobolectricTestRunner.class)
public class ContentPageViewsTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** A screen of user 7, whose music on demand the test granted on the API server, or of user 8, unpaid. */
    private static Activity contentPage(boolean onDemand) throws InterruptedException {
        ApiServer server = ApiServer.start();
        if (onDemand) {
            server.grantMusicOnDemand("7");
        }
        AppLogin.logIn(server, onDemand ? "7" : "8");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.Theme_ContentPage);
        return activity;
    }

    @Test
    public void theFloatingButtonIsThePlayButtonOrTheShuffleOneForAUserWhoMayOnlyShuffle() throws Exception {
        ContentPageLayout page = new ContentPageLayout(contentPage(true));
        TextView fab = page.findViewById(R.id.fab);
        assertEquals("Play", fab.getText().toString());
        assertEquals(View.GONE, fab.getVisibility());

        fab = new ContentPageLayout(contentPage(false)).findViewById(R.id.fab);
        assertEquals("Shuffle play", fab.getText().toString());
    }

    @Test
    public void theHeroHeaderTakesItsHeightAndBlockFromTheThemeAndItsBlockScrollsAtHalfSpeed() throws Exception {
        Activity activity = contentPage(true);
        HeroHeaderContainer header = new HeroHeaderContainer(activity);
        header.onFinishInflate();
        header.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, 480, header.getMeasuredHeight());
        assertEquals(240, header.getMeasuredHeight());
        CentralBlockView block = (CentralBlockView) header.getChildAt(0);
        int title = header.getTitleYPosition();
        header.setTranslationY(-100);
        assertEquals(50f, block.getTranslationY(), 0f);
        assertEquals(title + 50, header.getTitleYPosition());

        // A user's profile header, for a user who may only shuffle, takes the shuffle variant.
        HeroHeaderProfileContainer profile = new HeroHeaderProfileContainer(contentPage(false));
        profile.onFinishInflate();
        profile.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(280, profile.getMeasuredHeight());
    }
}
