package com.garlemex.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import deezer.android.app.R;

/**
 * A simple View providing a indicator of a position of items in a ViewPager.
 */
public class DotsPageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * The radius of a normal dot
     */
    private       float              dotRadius;
    /**
     * The space between each dot
     */
    private       float              dotSpacing;
    /**
     * The Paint object which draws normal dots
     */
    private final Paint              dotPaint       = new Paint();
    /**
     * The Paint object which draws highlighted dot
     */
    private final Paint              highlightPaint = new Paint();
    /**
     * The ViewPager whose pages are indicated
     */
    @Nullable
    private       ViewPager          viewPager;

    public DotsPageIndicator(final Context context) {
        super(context);
        init(context);
    }

    public DotsPageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsPageIndicator(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DotsPageIndicator(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Initialise all values and Paint objects
     *
     * @param context a context
     */
    private void init(final Context context) {
        final Resources res = context.getResources();
        // Spacing is the distance from one dot's centre to the next, not the gap between the edges
        // of two dots.
        dotSpacing = res.getDimension(R.dimen.supported_by_ads_dot_spacing);
        dotRadius = res.getDimension(R.dimen.supported_by_ads_dot_radius);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.supported_by_ads_dot));

        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.supported_by_ads_dot_highlighted));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draws nothing until a pager with an adapter is set; setViewPager does not redraw by
        // itself.
        if (viewPager != null && viewPager.getAdapter() != null) {
            final int len = viewPager.getAdapter().getCount();

            final int cur = viewPager.getCurrentItem();

            for (int i = 0; i < len; i++) {
                // The dots are centred on the view: with 3 dots and 10px spacing, they sit at
                // centre -10, centre and centre +10.
                canvas.drawCircle((getWidth() / 2) - (dotSpacing * (len - 1)) / 2.f + i * dotSpacing , getHeight() / 2, dotRadius, i == cur ? highlightPaint : dotPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Do nothing
    }

    /**
     * Only page selection triggers a redraw. Changes to the adapter count are not tracked.
     */
    @Override
    public void onPageSelected(final int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Do nothing
    }

    /**
     * Associate this View to {@link ViewPager}
     *
     * @param viewPager the {@link ViewPager}
     */
    public void setViewPager(@Nullable final ViewPager viewPager) {
        // The caller must also register this view as the pager's page-change listener, or the
        // highlight will not follow the page.
        this.viewPager = viewPager;
    }
}
