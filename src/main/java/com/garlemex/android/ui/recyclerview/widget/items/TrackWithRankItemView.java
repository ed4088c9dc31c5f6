/*
 * Renders one chart entry as a list row: a zero-padded rank number above a tinted arrow for the
 * rank change, a title with a styled second line, and a love icon and menu button on the right.
 * bind reads the flag mask with the same bits as the cover row, and marks the title unavailable
 * for unavailable or highlighted tracks. It swaps the arrow drawable only when the rank change
 * differs from the one last shown. Layout and measurement read showLoveIcon from the last bind,
 * and the row height comes from the cover-row dimension. When an overlay drawable exists, it
 * replaces the rank number through updateDrawableBounds and updateRankNumberVisibility.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import deezer.android.app.R;

import unnamed.BaseItemView;
import unnamed.DownloadableMediaInfo;
import unnamed.DrawableUtils;
import unnamed.ItemTouchDelegate;
import unnamed.StringFormatter;
import unnamed.StringResources;
import unnamed.Track;

public class TrackWithRankItemView extends BaseItemView<Track> {

    private AppCompatTextView secondLine;
    private boolean showLoveIcon = true;
    /**
     * Holds the rank change (not the rank) from the last bind. It starts at -99, so the first bind
     * loads an arrow for any other change value.
     */
    private int lastRank = -99;
    /**
     * The arrow tints for stable, rising and falling ranks, read once in init.
     */
    private int colorStable;
    private int colorUp;
    private int colorDown;

    private ImageView rankArrow;
    private AppCompatTextView rankNumber;

    public TrackWithRankItemView(final Context context) {
        super(context);
    }

    public TrackWithRankItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackWithRankItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TrackWithRankItemView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // METHODS

    public final void updateDrawableBounds() {
        // Centers the overlay drawable on the rank number's measured width and lines up its bottom
        // with the rank number's bottom. Nothing happens until the view has a size. Example:
        // number top 15, height 30 and width 40 with a 24x24 drawable give bounds 8, 21, 32, 45.
        if (overlayDrawable != null) {
            final int width = getWidth();
            final int height = getHeight();
            final int drawableIntrisicWidth = overlayDrawable.getIntrinsicWidth();
            final int drawableIntrisicHeight = overlayDrawable.getIntrinsicHeight();
            if (width > 0 && height > 0) {
                final int drawableLeft = rankNumber.getMeasuredWidth() / 2 - drawableIntrisicWidth / 2;
                final int drawableTop = rankNumber.getTop() + rankNumber.getMeasuredHeight() - drawableIntrisicHeight;
                overlayDrawable.setBounds(drawableLeft, drawableTop, drawableLeft + drawableIntrisicWidth,
                        drawableTop + drawableIntrisicHeight);
            }
        }
    }

    @Override
    protected final void init(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr,
                                   final int defStyleRes) {
        // The paint below reads titleTextColor, so that field must already hold a value after the
        // base init.
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // Find views and cache them
        secondLine = (AppCompatTextView) findViewById(R.id.list_item_second_line);
        menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        loveIcon = (ImageView) findViewById(R.id.list_item_love);
        rankArrow = (ImageView) findViewById(R.id.list_item_chart_arrow);

        // Init paint for second line touch delegate
        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        paint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));

        // The delegate holds the title that onLayout places in the row above the second line.
        titleDelegate = new ItemTouchDelegate(paint, context, 1);

        rankNumber = (AppCompatTextView) findViewById(R.id.track_single_line_rank_number);

        // Read once here; bind tints each arrow drawable with the matching color.
        colorStable = ContextCompat.getColor(context, R.color.rank_variation_stable);
        colorUp = ContextCompat.getColor(context, R.color.rank_variation_up);
        colorDown = ContextCompat.getColor(context, R.color.rank_variation_down);
    }

    public final void bindDownloadStatus(@NonNull final Track data) {
        titleDelegate.setDownloaded(!data.isUnavailable() && data.getDownloadStatus() == DownloadableMediaInfo.DownloadStatus.DOWNLOADED);
    }

    /**
     * Bits: 1 love icon, 2 artist, 4 album, 8 track label. rank is only displayed; the arrow is
     * chosen from the track's own rank change.
     */
    public final void bind(@NonNull final Track data, final int flags, final int rank, final boolean isHighlighted) {
        this.showLoveIcon = (flags & 1) != 0;
        boolean showTitle = (flags & 8) != 0;
        boolean showArtist = (flags & 2) != 0;
        boolean showAlbumTitle = (flags & 4) != 0;
        // Runs after showLoveIcon is updated, because it reads that field.
        updateLoveIcon(data);

        boolean invalidate = false;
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

        // Second line
        String artistLine = !showArtist ? null : showTitle ? data.getArtistName() : StringResources.get("word.by.x", new String[]{data.getArtistName()}).toString();
        String trackLine = showTitle ? StringResources.getString("title.track").toString() : null;
        CharSequence line = styleText(StringFormatter.join(" - ", false, new String[]{trackLine, artistLine}), primaryTextColor);

        // The album part is added in the secondary color only when bit 4 is set and the album
        // title is non-empty.
        if (showAlbumTitle && !TextUtils.isEmpty(data.getAlbumTitle())) {
            SpannableStringBuilder b = new SpannableStringBuilder();
            b.append(line);
            b.append(styleText(" - " + data.getAlbumTitle(), secondaryTextColor));
            line = b;
        }
        secondLine.setText(line);

        // Ranks below 10 get a leading zero: 7 shows "07" and 12 shows "12".
        rankNumber.setText(rank < 10 ? "0" + Integer.toString(rank) : Integer.toString(rank));

        // A highlighted row uses the title delegate's unavailable state, the same as a track that
        // is in fact unavailable.
        final boolean theUnavailableParam = data.isUnavailable() || isHighlighted;
        titleDelegate.setUnavailable(theUnavailableParam);
        bindDownloadStatus(data);
        updateProgress(data);

        final int rankChange = data.getRankChange();
        // Skips loading and tinting a drawable when the change equals the one this view already
        // shows. The cached value belongs to this view, so a recycled row compares against what it
        // last displayed.
        if (lastRank != rankChange) {

            Drawable drawable;
            // Any positive change shows the up arrow, any negative change the down arrow, and zero
            // the stable arrow. The size of the change is not shown.
            if (rankChange > 0) {
                drawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.ic_chart_arrow_up_12, colorUp);
            } else if (rankChange < 0) {
                drawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.ic_chart_arrow_down_12, colorDown);
            } else {
                drawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.ic_chart_arrow_stable_12, colorStable);
            }

            rankArrow.setImageDrawable(drawable);

            // Only updated after the drawable is set, so the cache always matches the arrow on
            // screen.
            lastRank = rankChange;
        }
    }

    /**
     * Hides the rank number while an overlay drawable exists, so the two never share the slot. The
     * null check covers a call made before init.
     */
    public final void updateRankNumberVisibility() {
        if (rankNumber != null) {
            rankNumber.setVisibility(overlayDrawable == null ? VISIBLE : GONE);
        }
    }

    public final void updateProgress(@NonNull final Track data) {
        // Sync progress
        progressView.setProgress(data.getSyncProgress());
    }

    public final void updateLoveIcon(@NonNull final Track data) {
        if (showLoveIcon) {
            getLoveIconView().setVisibility(VISIBLE);
            setLoved(data.getRelatedTrack().isFavorite());
        } else {
            getLoveIconView().setVisibility(GONE);
        }
    }

    // LAYOUT & DRAWING

    @Override
    protected int getItemHeight() {
        // Replaces the base height with the cover-row dimension, which onMeasure uses as the row's
        // fixed height.
        return getContext().getResources().getDimensionPixelSize(R.dimen.generic_view_item_with_cover_height);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_track_with_rank_internal;
    }

    /**
     * Places the rank number and the arrow as a column at x 0, without left padding, then the menu
     * and optional love icon from the right. The title and the second line go in the band between
     * them.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int itemHeight = b - t;


        // The rank and the arrow are centered as one stack: itemHeight 72, rank height 30 and
        // arrow height 12 give a rank top of 15 and an arrow top of 45.
        layoutChild(rankNumber, 0, (itemHeight - rankNumber.getMeasuredHeight() - rankArrow.getMeasuredHeight()) / 2, rankNumber.getMeasuredWidth(),
                rankNumber.getMeasuredHeight());
        int leftTextOffsets = getWidthWithMargins(rankNumber) + 0;

        // Reads the rank number's left and top, so it must run after the rank number is placed.
        // With left 0 and width 40, a 12-wide arrow lands at x 14, under the number's center.
        layoutChild(rankArrow, 0 + ((rankNumber.getMeasuredWidth() - rankNumber.getLeft()) / 2 - rankArrow.getMeasuredWidth() / 2),
                rankNumber.getMeasuredHeight() + rankNumber.getTop(), rankArrow.getMeasuredWidth(), rankArrow.getMeasuredHeight());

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

        // Second line
        final Rect bounds = titleDelegate.bounds;
        // The title row and the second line are stacked as two rows, each as tall as the second
        // line, and centered together; the title delegate takes the upper row.
        final int secondLineTop = (itemHeight - secondLine.getMeasuredHeight() - secondLine.getMeasuredHeight()) / 2;
        bounds.top = secondLineTop;
        bounds.bottom = secondLineTop + secondLine.getMeasuredHeight();
        layoutChild(secondLine, leftTextOffsets, secondLineTop + secondLine.getMeasuredHeight(),
                r - l - rightTextOffsets - leftTextOffsets, secondLine.getMeasuredHeight());
        bounds.left = leftTextOffsets;
        bounds.right = r - l - rightTextOffsets;

        titleDelegate.updateLayout();
    }

    /**
     * Measures the arrow, the rank number, the menu and, when shown, the love icon in turn, adding
     * each width with margins to widthUsed, so the second line is measured in the width that
     * remains. The row takes the spec's width and getItemHeight's height.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthUsed = 0;
        final int itemHeight = getItemHeight();
        measureChildWithMargins(rankArrow, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        widthUsed += getMeasuredWidthWithMargins(rankArrow);
        measureChildWithMargins(rankNumber, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        widthUsed += getMeasuredWidthWithMargins(rankNumber);
        measureChildWithMargins(menuButton, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        widthUsed += getMeasuredWidthWithMargins(menuButton);
        if (showLoveIcon) {
            measureChildWithMargins(loveIcon, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
            widthUsed += getMeasuredWidthWithMargins(loveIcon);
        }
        measureChildWithMargins(secondLine, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight);
    }
}
