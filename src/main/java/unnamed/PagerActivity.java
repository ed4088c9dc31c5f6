package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.garlemex.android.ui.widget.AutoScrollViewPager;
import com.garlemex.android.ui.widget.DotsPageIndicator;

/**
 * A screen of pages that the user swipes through: it follows the pager's position, and a dots
 * indicator shows which page is on.
 */
public abstract class PagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    protected AutoScrollViewPager viewPager;
    /** The page on the left of the screen while the pager scrolls, and how far it went to the next. */
    protected int pagePosition;
    protected float pageOffset;

    protected final void setPagerAdapter(PagerAdapter adapter) {
        this.viewPager.setAdapter(adapter);
        this.viewPager.addOnPageChangeListener(this);
    }

    protected final void setPageIndicator(DotsPageIndicator indicator) {
        indicator.setViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(indicator);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.pagePosition = position;
        this.pageOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        this.pagePosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
