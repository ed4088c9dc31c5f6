/*
 * Lays out an icon centred above a title and paints an optional count badge over the icon's right
 * edge. init inflates the child layout into this view and finds the icon and title by the platform
 * ids. onMeasure sizes the icon first and then the title in the height left below it, and onLayout
 * centres the pair vertically with a 2dp gap. setBadgeCount builds or drops the BadgeDrawable and
 * places it with layoutBadge, which repeats the onLayout centring arithmetic. onSizeChanged
 * re-places the badge, and draw paints it after the children.
 */
package com.garlemex.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlemex.utils.ViewUtils;

import deezer.android.app.R;

import unnamed.BadgeDrawable;
import unnamed.ViewGroupBase;

/**
 * A tab title made of an icon above a text, with an optional count badge drawn over the icon.
 */
public class DeezerTab extends ViewGroupBase {

    /**
     * Tab's badge to have a number on top
     */
    @Nullable
    private BadgeDrawable badgeDrawable;

    private TextView  title;
    private ImageView icon;
    /**
     * Last positive count passed to setBadgeCount, or 0 when there is no badge; an equal count
     * skips rebuilding the drawable.
     */
    private int       badgeCount;

    public DeezerTab(final Context context) {
        this(context, null);
    }

    public DeezerTab(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeezerTab(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, so init runs once for them; the
        // four-argument constructor calls it on its own path.
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DeezerTab(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Move the badge over the right edge of the icon
     *
     * @param badge the drawable that represents the badge
     * @param badgeCount the current number of elements in the tab
     */
    private void layoutBadge(@NonNull final BadgeDrawable badge, final int badgeCount) {
        final Context context = getContext();

        // These are the view's current bounds, so before the first layout they are 0;
        // onSizeChanged calls this method again once the real size is known.
        final int heightAvailable = getBottom() - getTop();
        final int widthAvailable = getRight() - getLeft();

        // Same centring as onLayout: icon height plus title height plus the 2dp gap, so top and
        // left here match where the icon was laid out.
        final int internalHeight = icon.getMeasuredHeight() + title.getMeasuredHeight() + ViewUtils.dpToPx(context, 2);
        final int top = (heightAvailable - internalHeight) / 2;
        final int left = (widthAvailable - icon.getMeasuredWidth()) / 2;

        // finalLeft is the icon's right edge and finalTop its vertical middle; the badge's bottom
        // sits on that middle and its horizontal centre on that edge.
        final int finalLeft = left + icon.getMeasuredWidth();
        final int finalTop = top + icon.getMeasuredHeight() / 2;

        final int badgeHeight = ViewUtils.dpToPx(context, 17);

        final int dpSize = ViewUtils.dpToPx(context, 5);
        final int dpBgRight = ViewUtils.dpToPx(context, 6);

        // a second digit widens the badge
        final int badgeWidth = dpSize * 2 + dpBgRight + (badgeCount > 9 ? dpBgRight: 0);
        // Example with dpSize = 10 px and dpBgRight = 12 px: count 7 gives width 32 and starts 16
        // px left of the icon's right edge; count 12 gives 44 and starts 22 px left. Counts of 100
        // or more get no further widening.
        final int internalLeft = finalLeft - (badgeWidth / 2);

        // The badge spans badgeHeight (17dp) upward from the icon's vertical middle.
        badge.setBounds(internalLeft, finalTop - badgeHeight, internalLeft + badgeWidth, finalTop);
    }

    private void init(final Context context) {
        // attachToRoot is true, so the inflated views become children of this view and can be
        // found by the ids below.
        LayoutInflater.from(context).inflate(R.layout.tab_bar_title_internal, this, true);
        // A ViewGroup skips its own draw pass by default; clearing this flag lets the draw
        // override below run and paint the badge.
        setWillNotDraw(false);

        this.badgeCount = 0;
        this.icon = (ImageView) findViewById(android.R.id.icon);
        this.title = (TextView) findViewById(android.R.id.text1);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the badge ends up on top of the icon.
        super.draw(canvas);

        if (badgeDrawable != null) {
            badgeDrawable.draw(canvas);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Layout the inner items within the external container
        final int heightAvailable = b - t;
        final int widthAvailable = r - l;

        // This 2dp gap is repeated in layoutBadge; the two must match or the badge drifts off the
        // icon.
        final int spacing = ViewUtils.dpToPx(getContext(), 2);
        final int internalHeight = this.icon.getMeasuredHeight() + this.title.getMeasuredHeight() + spacing;
        // Example: height 56, icon 24, title 16, spacing 4 gives top = (56 - 44) / 2 = 6, so the
        // icon spans 6 to 30 and the title starts at 34.
        final int top = (heightAvailable - internalHeight) / 2;
        final int left = (widthAvailable - this.icon.getMeasuredWidth()) / 2;

        this.icon.layout(left, top,
                left + icon.getMeasuredWidth(), top + icon.getMeasuredHeight());

        // Unlike the icon, the title is placed at x 0 with its measured width; only its vertical
        // position follows the icon.
        layoutView(title, 0,
                top + this.icon.getMeasuredHeight() + spacing,
                title.getMeasuredWidth(),
                title.getMeasuredHeight());


    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The icon's measured height with margins is passed as heightUsed, so the title is
        // measured only in the height left below it; the base class then sets this view's own
        // size.
        measureChildWithMargins(icon, widthMeasureSpec, 0, heightMeasureSpec, 0);
        final int heightUsed = getMeasuredHeightWithMargins(icon);
        measureChildWithMargins(title, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (this.badgeDrawable != null) {
            // A size change moves the icon, so the badge bounds are recomputed from the new size.
            layoutBadge(badgeDrawable, badgeCount);
        }
    }

    /**
     * Set the badge count value
     *
     * @param count the current number of element in the badge
     */
    public void setBadgeCount(final int count) {
        // Zero or a negative count removes the badge; an unchanged positive count returns before
        // invalidate.
        if (count > 0) {
            if (count == this.badgeCount) {
                return;
            }

            this.badgeCount = count;

            final Context context = getContext();
            // A fresh drawable is built for each changed count, with colours from resources, then
            // sized and positioned for the number of digits.
            badgeDrawable = new BadgeDrawable(
                    ContextCompat.getColor(context, R.color.badge_background),
                    ContextCompat.getColor(context, R.color.badge_text_color),
                    ContextCompat.getColor(context, R.color.tab_bar_background),
                    ViewUtils.dpToPx(context, 1));
            badgeDrawable.setCount(badgeCount);
            layoutBadge(badgeDrawable, badgeCount);
        } else {
            badgeCount = 0;
            badgeDrawable = null;
        }

        // Redraw so the new badge appears or the removed one disappears.
        invalidate();
    }
}
