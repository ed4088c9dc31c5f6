/*
 * Image view whose drawable is a BadgeDrawable showing a number. setCount updates that number and
 * hides the view when the count is zero or below. In the layout editor a visible badge shows a
 * sample count of 10.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.garlemex.utils.ViewUtils;

import deezer.android.app.R;

import unnamed.BadgeDrawable;

/**
 * Badge (image view) with drawing the notification count.
 */
public class CardBadgeCountView extends AppCompatImageView {

    /**
     * A drawable displaying a badge with a text.
     */
    private BadgeDrawable badgeDrawable;

    public CardBadgeCountView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, so the drawable
        // is always built.
        this(context,null);
    }

    public CardBadgeCountView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CardBadgeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // The drawable takes three colours from resources (background, text and the tab bar
        // background) plus 1 dp converted to pixels.
        badgeDrawable = new BadgeDrawable(ContextCompat.getColor(context, R.color.badge_background), ContextCompat.getColor(context, R.color.badge_text_color), ContextCompat.getColor(context, R.color.tab_bar_background), ViewUtils.dpToPx(context, 1));
        // Setting the badge as the image is what makes the view draw it.
        setImageDrawable(badgeDrawable);

        // isInEditMode is true only in layout preview tools, so running apps never get the sample
        // count.
        if (isInEditMode() && getVisibility() == View.VISIBLE) {
            setCount(10);
        }
    }

    /**
     * Changes the count.
     */
    public void setCount(int count) {
        // the view is hidden when there is nothing to count
        if (count <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        // The number is stored even when the view is hidden. setCount(0) leaves GONE and 0, and a
        // later setCount(3) shows 3.
        badgeDrawable.setNumber(count);
        // Redraws because only the drawable's number changed, not the view's size or image.
        invalidate();
    }
}
