/*
 * Supplies one WhyAdsFragment page per row of whyAdsTexts, passing each page its row of texts and
 * the shared adsType through its arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class WhyAdsPagerAdapter extends FragmentStatePagerAdapter{

    public int adsType;
    /**
     * Must be set before the pager calls getCount, which reads its length.
     */
    @NonNull
    public CharSequence[][] whyAdsTexts;

    public WhyAdsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final int getCount() {
        return this.whyAdsTexts.length;
    }

    public final Fragment getItem(int index) {
        // A new fragment is built on every call, and its argument keys match the ones
        // WhyAdsFragment reads.
        Fragment fragment = new WhyAdsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("why_ads_type", this.adsType);
        bundle.putCharSequenceArray("why_ads_text", this.whyAdsTexts[index]);
        fragment.setArguments(bundle);
        return fragment;
    }
}
