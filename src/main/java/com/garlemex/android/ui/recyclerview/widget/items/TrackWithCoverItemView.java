/*
 * Renders one track as a list row: a cover image on the left, a title held by an
 * ItemTouchDelegate, a styled second line under it, and a love icon and menu button on the right.
 * bind stores the track and a flag mask, relays out the title only when its text or explicit mark
 * changed, builds the second line, and refreshes the download mark and sync progress. onMeasure
 * and onLayout then place the children, using the showLoveIcon value that the last bind set. The
 * static helpers either forward to instance methods or load the cover through Glide.
 * setTrackCallback connects clicks to a TrackItemListener, which receives the track stored by the
 * last bind(Track, int).
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import deezer.android.app.R;

import unnamed.BaseItemView;
import unnamed.DownloadableMediaInfo;
import unnamed.ItemTouchDelegate;
import unnamed.StringFormatter;
import unnamed.StringResources;
import unnamed.Track;
import unnamed.TrackItemListener;

public class TrackWithCoverItemView extends BaseItemView<Track> {

    /**
     * Set only by bind(Track, int). The click handlers read it when a click happens, so it is null
     * until that bind has run at least once.
     */
    private Track track;
    private AppCompatTextView secondLine;
    /**
     * Copied from bit 1 of the flags on each bind. It decides whether the love icon is shown,
     * measured and laid out. The default true applies to a row that is measured before any bind.
     */
    private boolean showLoveIcon = true;
    // Bit flags: 1 = love icon, 2 = artist, 4 = album, 8 = track label
    private int flags = 7;

    public TrackWithCoverItemView(final Context context) {
        super(context);
    }

    public TrackWithCoverItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackWithCoverItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TrackWithCoverItemView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static void applySyncProgress(TrackWithCoverItemView trackWithCoverItemView, @IntRange(from = 0, to = 100) int syncProgress) {
        trackWithCoverItemView.setSyncProgress(syncProgress);
    }

    /**
     * Despite the name, this only refreshes the downloaded mark on the title; bindTrackWithFlags
     * does the full rebind with text, icons and progress.
     */
    public static void bindTrack(TrackWithCoverItemView trackWithCoverItemView, Track track) {
        trackWithCoverItemView.bindDownloadStatus(track);
    }

    public static void bindTrackWithFlags(TrackWithCoverItemView trackWithCoverItemView, Track track, int flags) {
        trackWithCoverItemView.bind(track, flags);
    }

    /**
     * Starts a Glide load of the given source into the cover view. It shows image_placeholder
     * while loading and image_content if the load fails, and applies the given transformations to
     * the loaded image.
     */
    public static void loadCover(@NonNull final TrackWithCoverItemView trackWithCoverItemView,
                                 @NonNull final Object coverSource,
                                 @NonNull final BitmapTransformation[] transformations) {
        DrawableRequestBuilder<Object> builder = Glide.with(trackWithCoverItemView.getContext())
                .load(coverSource)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_content)
                .transform(transformations);
        // Below Lollipop, animations are switched off for this request, so the image appears at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder = builder.dontAnimate();
        }
        builder.into(trackWithCoverItemView.getCoverView());
    }

    // METHODS

    @Override
    protected final void init(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr,
                                   final int defStyleRes) {
        // The paint below reads titleTextColor, so that field must already hold a value when this
        // override runs after the base init.
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // Find views and cache them
        secondLine = (AppCompatTextView) findViewById(R.id.list_item_second_line);
        menuButton = (ImageView) findViewById(R.id.list_item_menu_button);
        loveIcon = (ImageView) findViewById(R.id.list_item_love);

        // Init paint for second line touch delegate
        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = context.getResources().getDisplayMetrics().density;
        // The color is taken for the drawable state at init time only; later state changes do not
        // update this paint.
        paint.setColor(titleTextColor.getColorForState(getDrawableState(), 0));
        paint.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));

        // The delegate is built with this paint and holds the title text, explicit and unavailable
        // marks, and bounds that bind and onLayout fill in.
        titleDelegate = new ItemTouchDelegate(paint, context, 1);

        // Cover view
        coverView = (ImageView) findViewById(R.id.list_item_cover);
    }

    /**
     * A track counts as synced only when it is available and its status is DOWNLOADED, so an
     * unavailable downloaded track clears the mark.
     */
    public final void bindDownloadStatus(@NonNull final Track data) {
        setSyncedStatus(!data.isUnavailable() && data.getDownloadStatus() == DownloadableMediaInfo.DownloadStatus.DOWNLOADED);
    }

    public final void bind(@NonNull final Track data, final int flags) {
        this.flags = flags;
        this.track = data;
        // Example: flags 10 (8 + 2) gives love icon off, track label on, artist on and album off,
        // so the second line is the track label joined to the plain artist name.
        this.showLoveIcon = (this.flags & 1) != 0;
        boolean showTitle = (this.flags & 8) != 0;
        boolean showArtist = (this.flags & 2) != 0;
        boolean showAlbumTitle = (this.flags & 4) != 0;
        // This must follow the showLoveIcon assignment, because updateLoveIcon chooses the icon's
        // visibility from that field.
        updateLoveIcon(data);

        boolean invalidate = false;
        // TextUtils.equals compares contents and treats two nulls as equal, so rebinding with an
        // equal title string skips the relayout. The content description follows the title.
        if (!TextUtils.equals(titleDelegate.text, data.getTitle())) {
            titleDelegate.text = data.getTitle();
            setContentDescription(data.getTitle());
            invalidate = true;
        }
        // A true return from setExplicit is treated as a change in the explicit mark, which also
        // needs a title relayout. Only explicit level 1 sets the mark.
        if (titleDelegate.setExplicit(data.getExplicitLevel() == 1)) {
            invalidate = true;
        }

        if (invalidate) {
            titleDelegate.updateLayout();
        }

        // Second line
        String artistLine = !showArtist ? null : showTitle ? data.getArtistName() : StringResources.get("word.by.x", new String[]{data.getArtistName()}).toString();
        String trackLine = showTitle ? StringResources.getString("title.track").toString() : null;
        // The track label goes first and the artist second, joined with " - ", and the whole line
        // is styled in primaryTextColor.
        CharSequence line = styleText(StringFormatter.join(" - ", false, new String[]{trackLine, artistLine}), primaryTextColor);

        // The album part is added in secondaryTextColor only when bit 4 is set and the album title
        // is non-empty, so an empty album adds no " - ".
        if (showAlbumTitle && !TextUtils.isEmpty(data.getAlbumTitle())) {
            SpannableStringBuilder b = new SpannableStringBuilder();
            b.append(line);
            b.append(styleText(" - " + data.getAlbumTitle(), secondaryTextColor));
            line = b;
        }
        secondLine.setText(line);

        // The unavailable state, download mark and sync progress are all refreshed from the same
        // track, so a recycled row keeps no stale state from its previous track.
        titleDelegate.setUnavailable(data.isUnavailable());
        bindDownloadStatus(data);
        updateProgress(data);
    }

    public final void updateProgress(@NonNull final Track data) {
        // Sync progress
        setSyncProgress(data.getSyncProgress());
    }

    /**
     * Visibility is set on every call, so a recycled row whose icon was hidden shows it again once
     * bit 1 is set. The loved state comes from the related track's favorite flag.
     */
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
    public int getLayoutId() {
        return R.layout.item_generic_track_with_cover_internal;
    }

    /**
     * Coordinates are relative to this view, so r - l is its width. The cover goes at the left,
     * the menu at the far right and the love icon to the menu's left. The band between them is
     * split into the title row and the second line.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int itemHeight = b - t;

        // The cover starts after the left padding and is centered vertically: an itemHeight of 72
        // and a cover height of 56 give a top of 8.
        layoutChild(coverView, paddingLeft, (itemHeight - coverView.getMeasuredHeight()) / 2, coverView.getMeasuredWidth(),
                coverView.getMeasuredHeight());
        // The text starts after the left padding plus the cover's width with its margins.
        int leftTextOffsets = getWidthWithMargins(coverView) + paddingLeft;

        int rightTextOffsets = paddingRight;

        // The menu's right edge sits at the width minus the right padding. Its width is then
        // reserved on the right.
        layoutChild(menuButton, r - l - paddingRight - menuButton.getMeasuredWidth(), (itemHeight - menuButton.getMeasuredHeight()) / 2,
                menuButton.getMeasuredWidth(), menuButton.getMeasuredHeight());
        rightTextOffsets += menuButton.getMeasuredWidth();

        // The love icon is placed only when the last bind set bit 1; otherwise its width is left
        // to the text.
        if (showLoveIcon) {
            final int loveIconRight = r - l - rightTextOffsets - loveIcon.getMeasuredWidth();
            layoutChild(loveIcon, loveIconRight, (itemHeight - loveIcon.getMeasuredHeight()) / 2, loveIcon.getMeasuredWidth(),
                    loveIcon.getMeasuredHeight());
            rightTextOffsets += loveIcon.getMeasuredWidth();
        }

        // Second line
        final Rect bounds = titleDelegate.bounds;
        // The title and the second line are stacked as two rows, each as tall as the second line,
        // and centered together. Example: itemHeight 72 and height 20 give title bounds 16..36 and
        // the second line at 36..56.
        final int secondLineTop = (itemHeight - secondLine.getMeasuredHeight() - secondLine.getMeasuredHeight()) / 2;
        bounds.top = secondLineTop;
        bounds.bottom = secondLineTop + secondLine.getMeasuredHeight();
        layoutChild(secondLine, leftTextOffsets, secondLineTop + secondLine.getMeasuredHeight(),
                r - l - rightTextOffsets - leftTextOffsets, secondLine.getMeasuredHeight());
        // The title's horizontal bounds match the second line's band. updateLayout then lays out
        // the title text again for these bounds.
        bounds.left = leftTextOffsets;
        bounds.right = r - l - rightTextOffsets;

        titleDelegate.updateLayout();
    }

    /**
     * Children are measured one at a time, and each measured width with margins is added to
     * widthUsed, so the second line gets only what the cover, menu and love icon leave. The row
     * takes the spec's full width and the fixed height from getItemHeight, whatever the height
     * spec says.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthUsed = 0;
        final int itemHeight = getItemHeight();
        measureChildWithMargins(coverView, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        widthUsed += getMeasuredWidthWithMargins(coverView);
        measureChildWithMargins(menuButton, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        widthUsed += getMeasuredWidthWithMargins(menuButton);
        if (showLoveIcon) {
            measureChildWithMargins(loveIcon, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
            widthUsed += getMeasuredWidthWithMargins(loveIcon);
        }
        measureChildWithMargins(secondLine, widthMeasureSpec, widthUsed, heightMeasureSpec, itemHeight);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight);
    }

    // LISTENER

    private TrackItemListener listener;

    public final void setSyncProgress(@IntRange(from = 0, to = 100) int progress) {
        progressView.setProgress(progress);
    }

    /**
     * Only sets the title delegate's downloaded flag; bindDownloadStatus decides the value from
     * the track.
     */
    public final void setSyncedStatus(boolean isSynced) {
        titleDelegate.setDownloaded(isSynced);
    }

    /**
     * Passing the same listener again returns early, so rebinding a row creates no new handlers.
     * Each handler reads this.listener and track when the click happens, so it reports the latest
     * bound track.
     */
    public void setTrackCallback(@NonNull final TrackItemListener listener) {
        if (listener == this.listener) {
            return;
        }
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // In selection mode a click goes to onClick together with the view; otherwise it
                // goes to onTrackClick.
                if (selectionMode) {
                    TrackWithCoverItemView.this.listener.onClick(v, track);
                } else {
                    TrackWithCoverItemView.this.listener.onTrackClick(track);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(final View v) {
                // The listener's return value tells the framework whether the long click was
                // consumed.
                return TrackWithCoverItemView.this.listener.onTrackLongClick(v, track);
            }
        });
        getLoveIconView().setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View v) {
                TrackWithCoverItemView.this.listener.onLikeClick(track);
            }
        });
        getMenuView().setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View v) {
                TrackWithCoverItemView.this.listener.onMenuClick(v, track);
            }
        });
    }
}
