/*
 * Renders a talk episode as a fixed-height list row with a title drawn by an ItemTouchDelegate, a
 * second line, a duration label and a menu button at the right edge. init looks up the child views
 * and builds the title paint, and setContent fills them from a TalkEpisode. The framework then
 * calls onMeasure and onLayout, which place children from the right edge inward and hand the
 * leftover box to the title delegate. The delegate's text and bounds are shared between setContent
 * and onLayout, and each of them calls updateLayout after changing them.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import deezer.android.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import unnamed.ItemTouchDelegate;
import unnamed.BaseItemView;
import unnamed.StringResources;
import unnamed.TalkEpisode;

public class TalkEpisodeWithDurationItemView extends BaseItemView<TalkEpisode> {

    /**
     * Assigned in init from the inflated layout; setContent, onMeasure and onLayout dereference
     * both fields without a null check.
     */
    private AppCompatTextView durationView;
    private AppCompatTextView secondLineView;

    public TalkEpisodeWithDurationItemView(Context context) {
        super(context);
    }

    public TalkEpisodeWithDurationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkEpisodeWithDurationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TalkEpisodeWithDurationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fixed row height in pixels; onMeasure uses it as the measured height whatever the height
     * spec says.
     */
    @Override
    protected int getItemHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.generic_view_item_talk_episode_height);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_talk_episode_with_duration_internal;
    }

    /**
     * Runs super.init before reading titleTextColor and looking up the menu button, second line
     * and duration views.
     */
    @Override
    protected final void init(@NonNull Context pContext, @Nullable AttributeSet pAttrs, int pDefStyleAttr, int pDefStyleRes) {
        super.init(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);

        menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        secondLineView = (AppCompatTextView) findViewById(R.id.list_item_second_line);
        durationView = (AppCompatTextView) findViewById(R.id.track_single_line_duration);

        // The title paint takes the title color for the current drawable state, falling back to 0
        // (fully transparent) when no state matches, and copies the screen density so the delegate
        // measures text at this screen's scale.
        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = pContext.getResources().getDisplayMetrics().density;
        paint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        paint.setTextSize(pContext.getResources().getDimension(R.dimen.text_body_mat));

        titleDelegate = new ItemTouchDelegate(paint, pContext, 1);
    }

    /**
     * Binds one episode; it only changes text, description and delegate state, and leaves
     * re-measuring to the framework.
     */
    public final void setContent(@NonNull TalkEpisode pItem) {
        final CharSequence description;
        // TimeUnit conversion truncates, so 59,999 ms gives 0 and shows "< " plus the one-minute
        // string, 60,000 to 119,999 ms give 1 and show the one-minute string alone, and 150,000 ms
        // gives 2 and goes through the x-minutes template.
        final long duration = TimeUnit.MINUTES.convert(pItem.getDurationMillis(), TimeUnit.MILLISECONDS);
        if (duration < 1) {
            description = "< " + StringResources.getText("time.1.minute.short");
        } else if (duration == 1) {
            description = StringResources.getText("time.1.minute.short");
        } else {
            description = StringResources.get("time.x.minutes.short", new Object[]{duration});
        }
        // Formatted in the default locale's long date style.
        final String secondLine = DateFormat.getDateInstance(DateFormat.LONG).format(pItem.publicationDate);

        durationView.setText(description);

        boolean hasInvalidatedTouchDelegate = false;

        // The content description and delegate layout are refreshed only when the title text
        // changes; TextUtils.equals treats two nulls as equal, so rebinding an item with the same
        // title skips that work.
        if (!TextUtils.equals(titleDelegate.text, pItem.getTitle())) {
            titleDelegate.text = pItem.getTitle();
            setContentDescription(pItem.getTitle());
            hasInvalidatedTouchDelegate = true;
        }

        // The marker is set on every bind, but this method does not call updateLayout for a marker
        // change alone.
        titleDelegate.setMarker(pItem.marker);

        if (hasInvalidatedTouchDelegate) {
            titleDelegate.updateLayout();
        }

        // The date is shown only when the item's description is non-empty; a null or empty
        // description blanks the second line, even though the date was computed above.
        if (!TextUtils.isEmpty(pItem.description)) {
            secondLineView.setText(secondLine);

            // Set the second line color state
            secondLineView.setTextColor(secondaryTextColor);
        } else {
            secondLineView.setText(null);
        }
    }

    /**
     * Coordinates are relative to this view, hence pRight - pLeft. With width 400, right padding
     * 16, a 48 px menu and a 40 px duration, the menu sits at x 336 and the duration at x 296, and
     * differenceLeft becomes 64 plus the duration's margins.
     */
    @Override
    protected void onLayout(boolean pChanged, int pLeft, int pTop, int pRight, int pBottom) {

        // --- Retrieve the available measures:
        final int startOffset = getPaddingLeft();

        final int endOffset = getPaddingRight();
        int differenceLeft;
        int differenceTop;

        final int contentMaxHeight = pBottom - pTop;

        // 1) The menu icon, aligned to the right
        layoutChild(menuButton, pRight - pLeft - endOffset - menuButton.getMeasuredWidth(),
                (contentMaxHeight - menuButton.getMeasuredHeight()) / 2,
                menuButton.getMeasuredWidth(), menuButton.getMeasuredHeight());

        differenceLeft = endOffset + menuButton.getMeasuredWidth();

        // 2) The duration, to the left of the menu icon
        layoutChild(durationView, pRight - pLeft - differenceLeft - durationView.getMeasuredWidth(),
                (contentMaxHeight - durationView.getMeasuredHeight()) / 2,
                durationView.getMeasuredWidth(), durationView.getMeasuredHeight());

        // The duration's margins count here, unlike the menu button's, so the text area stops
        // before them.
        differenceLeft += getWidthWithMargins(durationView);

        final Rect touchDelegateRect = titleDelegate.bounds;

        // 3) Second line, start-aligned below the title area
        differenceTop = (contentMaxHeight - secondLineView.getMeasuredHeight() - secondLineView.getMeasuredHeight()) / 2;
        touchDelegateRect.top = differenceTop;
        touchDelegateRect.bottom = secondLineView.getMeasuredHeight() + differenceTop;
        layoutChild(secondLineView, startOffset, differenceTop + secondLineView.getMeasuredHeight(),
                pRight - pLeft - differenceLeft - startOffset, secondLineView.getMeasuredHeight());

        // The title spans from the left padding to where the duration's margins begin;
        // updateLayout comes only after all four edges are written.
        touchDelegateRect.left = startOffset;
        touchDelegateRect.right = pRight - pLeft - differenceLeft;
        titleDelegate.updateLayout();
    }

    /**
     * Each measure call is passed the width used so far, so later children get what is left: the
     * duration first, then the menu button, then the second line sized against both.
     */
    @Override
    protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {

        final int availableHeight = getItemHeight();
        int availableTextWidth = 0;

        // --- Measure the children but not this view itself, and collect the used horizontal space

        // 1) Duration
        measureChildWithMargins(durationView, pWidthMeasureSpec, availableTextWidth, pHeightMeasureSpec,
                availableHeight);

        // Recompute the available width
        availableTextWidth += getMeasuredWidthWithMargins(durationView);

        // 2) Menu icon
        measureChildWithMargins(menuButton, pWidthMeasureSpec, availableTextWidth, pHeightMeasureSpec,
                availableHeight);

        // Recompute the available width
        availableTextWidth += getMeasuredWidthWithMargins(menuButton);

        // --- Second line

        // Measure the view with optional margins
        measureChildWithMargins(secondLineView, pWidthMeasureSpec, availableTextWidth, pHeightMeasureSpec, availableHeight);

        setMeasuredDimension(View.MeasureSpec.getSize(pWidthMeasureSpec),
                availableHeight
        );
    }

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    /**
     * Does nothing until iconDrawable is set and the view has a non-zero size. For
     * item_talk_margin_left 72 px, a 24x24 icon and a 64 px tall view, left is 36 - 12 = 24 and
     * top is 20, giving bounds 24,20 to 48,44.
     */
    public final void updateIconBounds() {
        if (iconDrawable != null) {
            final int vWidth = getWidth();
            final int vHeight = getHeight();
            final int intrinsicWidth = iconDrawable.getIntrinsicWidth();
            final int intrinsicHeight = iconDrawable.getIntrinsicHeight();
            if (vWidth > 0 && vHeight > 0) {
                // Regardless of the icon margins, we want the icon on the center of the left icon area
                final int leftOffset = getContext().getResources().getDimensionPixelSize(R.dimen.item_talk_margin_left) / 2;
                // The icon is centered on half the left margin dimension, so the padding and the
                // icon's own margins play no part.
                final int left = leftOffset - intrinsicWidth / 2;
                final int top = (vHeight - intrinsicHeight) / 2;

                iconDrawable.setBounds(left, top, left + intrinsicWidth, (vHeight + intrinsicHeight) / 2);
            }
        }
    }
}
