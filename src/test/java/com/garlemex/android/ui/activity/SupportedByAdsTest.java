package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import deezer.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TrialEndData;

/** The supported-by-ads pages: the why-ads texts that the trial end gave, paged through, the app's own after them. */
@RunWith(RobolectricTestRunner.class)
public class SupportedByAdsTest {
    private static String pageText(SupportedByAdsActivity activity, ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.getView()).getText().toString();
    }

    @Test
    public void pagesShowTheTrialEndsTextsThenTheAppsOwn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportedByAdsActivity.class)
                .putExtra("trialend_data", new TrialEndData(new String[]{"Ads keep it free.", "Skip them with an offer."}));
        SupportedByAdsActivity activity = Robolectric.buildActivity(SupportedByAdsActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.supported_by_ads_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Ads keep it free.", pageText(activity, pager));
        pager.setCurrentItem(1);
        assertEquals("Skip them with an offer.", pageText(activity, pager));
        pager.setCurrentItem(2);
        assertEquals(activity.getString(R.string.supported_by_ads_page3), pageText(activity, pager));
    }
}
