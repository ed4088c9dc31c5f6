/*
 * Renders one track as a single-line list row: a track number on the left, the title held by an
 * ItemTouchDelegate across the full row height, and a love icon and menu button on the right. bind
 * sets the number text, shows or hides the love icon from bit 1 of the flags, lays out the title
 * again only when its text or explicit mark changed, and refreshes the download mark and sync
 * progress. When the base class holds an overlay drawable, it takes the number's slot.
 * updateDrawableBounds centers the drawable there, and updateTrackNumberVisibility hides the
 * number while the drawable exists.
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
import android.widget.ImageView;

import deezer.android.app.R;

import unnamed.BaseItemView;
import unnamed.DownloadableMediaInfo;
import unnamed.ItemTouchDelegate;
import unnamed.Track;

public class TrackWithNumberItemView extends BaseItemView<Track> {

    /**
     * The text view in the left slot. Its measured width is also the reference for centering the
     * overlay drawable.
     */
    private AppCompatTextView trackNumber;
    /**
     * Set from bit 1 on each bind. onMeasure and onLayout read it to decide whether to reserve the
     * love icon's slot.
     */
    private boolean showLoveIcon = true;

    public TrackWithNumberItemView(final Context context) {
        super(context);
    }

    public TrackWithNumberItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackWithNumberItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TrackWithNumberItemView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Centers the overlay drawable horizontally within the track number's measured width, counted
     * from the view's left edge, and vertically within the whole row. Nothing happens until the
     * view has a non-zero size. Example: number width 48, a 24x24 drawable and height 56 give
     * bounds 12, 16, 36, 40.
     */
    public final void updateDrawableBounds() {
        if (overlayDrawable != null) {
            final int width = getWidth();
            final int height = getHeight();
            final int drawableIntrisicWidth = overlayDrawable.getIntrinsicWidth();
            final int drawableIntrisicHeight = overlayDrawable.getIntrinsicHeight();
            if (width > 0 && height > 0) {
                final int drawableLeft = trackNumber.getMeasuredWidth() / 2 - drawableIntrisicWidth / 2;
                overlayDrawable.setBounds(drawableLeft, (height - drawableIntrisicHeight) / 2, drawableLeft + drawableIntrisicWidth,
                        (height + drawableIntrisicHeight) / 2);
            }
        }
    }

    // METHODS

    @Override
    protected final void init(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr,
                                   final int defStyleRes) {
        // The paint below reads titleTextColor, so that field must already hold a value after the
        // base init.
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // Find views and cache them
        menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        trackNumber = (AppCompatTextView) findViewById(R.id.track_single_line_track_number);
        loveIcon = (ImageView) findViewById(R.id.list_item_love);

        // Init paint for touch delegate
        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        paint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));

        // Uses the two-argument constructor. The delegate holds the title text, explicit mark and
        // bounds that bind and onLayout fill in.
        titleDelegate = new ItemTouchDelegate(paint, context);
    }

    public final void updateLoveIcon(@NonNull final Track data) {
        if (showLoveIcon) {
            getLoveIconView().setVisibility(VISIBLE);
            setLoved(data.getRelatedTrack().isFavorite());
        } else {
            getLoveIconView().setVisibility(GONE);
        }
    }

    /**
     * Only bit 1 of flags is read here. trackNumber is shown exactly as Integer.toString gives it,
     * with no padding, so 3 shows "3".
     */
    public final void bind(@NonNull final Track data, final int trackNumber, final int flags) {
        showLoveIcon = (flags & 1) != 0;
        // The parameter shadows the field, so "this." is needed to reach the text view.
        this.trackNumber.setText(Integer.toString(trackNumber));
        // Runs after showLoveIcon is updated, because it reads that field.
        updateLoveIcon(data);

        boolean invalidate = false;
        // The title is laid out again only when its text or explicit mark changed, so rebinding
        // the same track skips that work.
        if (!TextUtils.equals(titleDelegate.text, data.getTitle())) {
            titleDelegate.text = data.getTitle();
            setContentDescription(data.getTitle());
            invalidate = true;
        }
        if (titleDelegate.setExplicit(data.getExplicitLevel() == 1)) {
            invalidate = true;
        }

        if (invalidate) {
            titleDelegate.updateLayout();
        }
        bindDownloadStatus(data);
        updateProgress(data);
    }

    /**
     * Keeps the number and the overlay drawable from showing in the same slot. The null check
     * covers a call made before init has found the view.
     */
    public final void updateTrackNumberVisibility() {
        if (trackNumber != null) {
            trackNumber.setVisibility(overlayDrawable == null ? VISIBLE : GONE);
        }
    }

    /**
     * The downloaded mark is set only for an available track whose status is DOWNLOADED.
     */
    public final void bindDownloadStatus(@NonNull final Track data) {
        titleDelegate.setDownloaded(!data.isUnavailable() && data.getDownloadStatus() == DownloadableMediaInfo.DownloadStatus.DOWNLOADED);
    }

    public final void updateProgress(@NonNull final Track data) {
        // Sync progress
        progressView.setProgress(data.getSyncProgress());
    }

    // LAYOUT & DRAWING

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_track_with_number_internal;
    }

    // Touch delegate

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Places the number after the left padding, and the menu and optional love icon from the
        // right edge. The title gets the full row height between them, because this row has no
        // second line.
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int itemHeight = b - t;

        layoutChild(trackNumber, paddingLeft, (itemHeight - trackNumber.getMeasuredHeight()) / 2, trackNumber.getMeasuredWidth(),
                trackNumber.getMeasuredHeight());
        // The number's width with margins only; the left padding is added separately when the
        // title's left bound is set.
        final int leftTextOffsets = getWidthWithMargins(trackNumber);

        int rightTextOffsets = paddingRight;

        layoutChild(menuButton, r - l - paddingRight - menuButton.getMeasuredWidth(), (itemHeight - menuButton.getMeasuredHeight()) / 2,
                menuButton.getMeasuredWidth(), menuButton.getMeasuredHeight());
        rightTextOffsets += menuButton.getMeasuredWidth();

        if (showLoveIcon) {
            final int loveIconRight = r - l - rightTextOffsets - loveIcon.getMeasuredWidth();
            layoutChild(loveIcon, loveIconRight, (itemHeight - loveIcon.getMeasuredHeight()) / 2, loveIcon.getMeasuredWidth(),
                    loveIcon.getMeasuredHeight());
            rightTextOffsets += loveIcon.getMeasuredWidth();
        }

        // Title
        final Rect bounds = titleDelegate.bounds;
        // The title bounds run from 0 to the full row height, so the title is placed against the
        // whole row.
        bounds.top = 0;
        bounds.bottom = itemHeight;
        bounds.left = leftTextOffsets + paddingLeft;
        bounds.right = r - l - rightTextOffsets;
        titleDelegate.updateLayout();

    }

    /**
     * Measures the number, the menu and, when shown, the love icon, each within the width the
     * earlier children leave. The row takes the spec's width and the height from getItemHeight.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthUsed = 0;
        final int itemHeight = getItemHeight();
        measureChildWithMargins(trackNumber, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        widthUsed += getMeasuredWidthWithMargins(trackNumber);
        measureChildWithMargins(menuButton, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        widthUsed += getMeasuredWidthWithMargins(menuButton);
        if (showLoveIcon) {
            measureChildWithMargins(loveIcon, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight);
    }
}
