/*
 * A ViewPager whose scrollRunnable advances one page, wrapping from the last page to the first,
 * and reposts itself on handler after the interval from intervalProvider.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import unnamed.MediaTime;

public class AutoScrollViewPager extends ViewPager {

    public Handler handler;
    public int itemCount;
    public MediaTime intervalProvider;
    // Infinite Scrolling
    public Runnable scrollRunnable = new Runnable() {
        public final void run() {
            // handler, itemCount and intervalProvider must be set before posting, and an itemCount
            // of 0 throws ArithmeticException; itemCount 3 at item 2 moves to item 0.
            setCurrentItem((getCurrentItem() + 1) % itemCount, true);
            handler.postDelayed(scrollRunnable, intervalProvider.getInterval());
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
