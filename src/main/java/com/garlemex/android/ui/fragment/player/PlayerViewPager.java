/*
 * Pager for the player that sizes its padding and page gap from its first non-zero measured size.
 * Padding is not clipped, so neighbouring pages appear in the padded area. The layout work happens
 * once, in a Runnable posted from onSizeChanged. coverMode, taken from an optional styleable
 * attribute, keeps the page gap at the fixed cover margin.
 */
package com.garlemex.android.ui.fragment.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import deezer.android.app.R;

public class PlayerViewPager extends ViewPager {

    public boolean coverMode = false;

    private boolean needsLayout = true;

    public PlayerViewPager(Context context) {
        super(context);

        readAttributes(context, null);
    }

    public PlayerViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        readAttributes(context, attributeSet);
    }

    private static int computePageMargin(int parentWidth, int childWidth) {
        // Four percent of childWidth plus half of any spare width; for example 1080 and 900 give
        // 36 + 90 = 126.
        return (int) (0.04F * childWidth) + Math.max((parentWidth - childWidth) / 2, 0);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray attributes =
                    context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PlayerViewPager, 0, 0);
            // coverMode only changes when the attribute is present, so the field's initial value
            // stays otherwise.
            if (attributes.hasValue(0)) {
                this.coverMode = attributes.getBoolean(0, false);
            }
            attributes.recycle();
        }

        // Lets pages draw into the padding set later, which is what keeps neighbouring pages
        // visible.
        setClipToPadding(false);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Posted so padding and margin are changed outside the current size change pass.
        post(new Runnable() {
            @Override
            public final void run() {
                if (width > 0 && height > 0 && PlayerViewPager.this.needsLayout) {
                    // Called with the height as the second argument; with width 1080 and height
                    // 1200 this gives 48 + max(-60, 0) = 48, and the vertical margin below is 60.
                    int pageMargin = computePageMargin(width, height);
                    int verticalPageMargin = Math.max((height - width) / 2, 0);
                    setPadding(pageMargin, verticalPageMargin, pageMargin, verticalPageMargin);

                    int horizontalPageMargin = getResources().getDimensionPixelSize(R.dimen.player_cover_margin);
                    if (!PlayerViewPager.this.coverMode) {
                        // Outside cover mode the gap becomes the cover margin plus the same value
                        // used for the side padding.
                        horizontalPageMargin += computePageMargin(width, height);
                    }
                    setPageMargin(horizontalPageMargin);

                    // Clearing the flag makes later size changes leave the padding and margin as
                    // they are.
                    PlayerViewPager.this.needsLayout = false;
                }
            }
        });
    }
}
