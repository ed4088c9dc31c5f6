/*
 * Positions a flow card's cover, play button, logo and title on top of CardCoverView. The cover
 * fills the padded area and the play button is anchored at the cover's bottom. The logo and title
 * are both placed at the top-left corner. The logo is measured before the base measure pass runs.
 */
package com.garlemex.android.ui.recyclerview.widget.dynamicpage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.garlemex.android.ui.recyclerview.widget.CardCoverView;

public class DynamicCardFlowCoverView extends CardCoverView {
    public DynamicCardFlowCoverView(Context context) {
        super(context);
    }

    public DynamicCardFlowCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicCardFlowCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicCardFlowCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int coverHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        // For a 200 by 200 view with padding 8 on every side, the cover gets 184 by 184 at 8,8.
        layoutChild(cover, getPaddingLeft(), getPaddingTop(), right - left - horizontalPadding, coverHeight);
        // A null play button or title is skipped, while cover and flowLogo are used without a
        // check.
        if (playButton != null) {
            // Placed from the bottom at x 0 and y coverHeight, and that y leaves out the top
            // padding.
            layoutChildFromBottom(playButton, 0, coverHeight, playButton.getMeasuredWidth(), playButton.getMeasuredHeight());
            getOccupiedHeight(playButton);
        }
        layoutChild(flowLogo, 0, 0, flowLogo.getMeasuredWidth(), flowLogo.getMeasuredHeight());
        if (title != null) {
            int yThreshold = title.getMeasuredHeight();
            layoutChild(title, 0, 0, title.getMeasuredWidth(), title.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(flowLogo, widthMeasureSpec, 0, heightMeasureSpec, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
