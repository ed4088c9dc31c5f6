/*
 * Positions a radio card's children on top of CardCoverView. The cover fills the padded area, and
 * the optional play button, subtitle and title are stacked upward from the cover's bottom.
 * Measuring is left to the base class.
 */
package com.garlemex.android.ui.recyclerview.widget.dynamicpage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.garlemex.android.ui.recyclerview.widget.CardCoverView;

public class DynamicCardRadioCoverView extends CardCoverView {
    public DynamicCardRadioCoverView(Context context) {
        super(context);
    }

    public DynamicCardRadioCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicCardRadioCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicCardRadioCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int coverHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        layoutChild(cover, getPaddingLeft(), getPaddingTop(), right - left - horizontalPadding, coverHeight);
        // yThreshold is the bottom edge for the next child and shrinks by each placed child's
        // occupied height. With coverHeight 184, a play button occupying 48 and a subtitle
        // occupying 20, the subtitle's bottom is 136 and the title's bottom is 116.
        int yThreshold = coverHeight;
        if (playButton != null) {
            layoutChildFromBottom(playButton, getPaddingLeft(), yThreshold, playButton.getMeasuredWidth(), playButton.getMeasuredHeight());
            yThreshold -= getOccupiedHeight(playButton);
        }
        if (subtitle != null) {
            // Uses the padded inner width, and the left padding as the x offset.
            layoutChildFromBottom(subtitle, getPaddingLeft(), yThreshold, right - left - horizontalPadding, subtitle.getMeasuredHeight());
            yThreshold -= getOccupiedHeight(subtitle);
        }
        // A null child is skipped and takes no space, so the next child moves down into that
        // space.
        if (title != null) {
            layoutChildFromBottom(title, getPaddingLeft(), yThreshold, right - left - horizontalPadding, title.getMeasuredHeight());
        }
    }
}
