package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The supported-by-ads pages: one why-ads page each, whose text the trial end gave, else the
 * app's own ("supported_by_ads.pageN").
 */
public final class SupportedByAdsPagerAdapter extends FragmentStatePagerAdapter {
    /** The number of pages; set before the pager gets the adapter. */
    public int pageCount;
    private final TrialEndData trialEndData;
    private final WhyAdsPagerAdapter pages;

    public SupportedByAdsPagerAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, null);
    }

    public SupportedByAdsPagerAdapter(FragmentManager fragmentManager, TrialEndData trialEndData) {
        super(fragmentManager);
        this.trialEndData = trialEndData;
        this.pages = new WhyAdsPagerAdapter(fragmentManager);
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    @Override
    public final Fragment getItem(int position) {
        CharSequence[][] texts = new CharSequence[this.pageCount][];
        for (int i = 0; i < texts.length; i++) {
            boolean given = this.trialEndData != null && i < this.trialEndData.pageTexts.length;
            texts[i] = new CharSequence[]{given ? this.trialEndData.pageTexts[i] : StringResources.get("supported_by_ads.page" + (i + 1))};
        }
        this.pages.whyAdsTexts = texts;
        return this.pages.getItem(position);
    }
}
