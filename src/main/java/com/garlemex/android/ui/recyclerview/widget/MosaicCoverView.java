/*
 * Shows a cover image filling the view, with a play button, an optional logo, a title and a
 * subtitle stacked and centred on top of it. The constructors read two styleable attributes: one
 * picks one of four internal layouts, and the other sets whether the cover is square. The logo and
 * text views may be absent from the chosen layout, so every use of them checks for null. onMeasure
 * sums the heights of the overlay children present and stores the offset that centres the stack;
 * onLayout, which must run after it, places the children downward from that offset. The setters
 * forward content, placeholder, transformations and playing state to the children.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garlemex.android.ui.widget.PlayButton;
import com.garlemex.android.ui.widget.imageview.DiaporamaImageView;

import deezer.android.app.R;

import java.util.List;

import unnamed.ViewGroupBase;
import unnamed.ViewProvider;

public class MosaicCoverView extends ViewGroupBase implements ViewProvider {
    private TextView titleView;
    private TextView subtitleView;
    private PlayButton playButton;
    private ImageView flowLogo;
    private boolean playButtonVisible = true;
    private DiaporamaImageView coverImage;
    /**
     * Written only by onMeasure and read by onLayout, so layout always uses the value from the
     * latest measure pass.
     */
    private int contentTopOffset;
    /**
     * When true, the cover is measured as a square and gets no minimum height; when false, it gets
     * a minimum height from a dimension.
     */
    private boolean fullWidthCover = false;

    public MosaicCoverView(Context context) {
        this(context, null);
    }

    public MosaicCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MosaicCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public MosaicCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void applyAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int layoutStyle = 0;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MosaicCoverView, defStyleAttr, defStyleRes);
            // Index 1 of the styleable array holds the layout style and index 0 the full-width
            // flag; without attributes they keep style 0 and false.
            layoutStyle = typedArray.getInt(1, 0);
            this.fullWidthCover = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }

        int layoutId;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Style 0 is the plain cover, 2 the card and 3 the user highlight; 1 and any unknown value
        // fall back to the highlight layout.
        switch (layoutStyle) {
            case 0:
                layoutId = R.layout.mosaic_cover_internal;
                break;
            case 2:
                layoutId = R.layout.mosaic_cover_card_internal;
                break;
            case 3:
                layoutId = R.layout.mosaic_cover_user_highlight_internal;
                break;
            case 1:
            default:
                layoutId = R.layout.mosaic_cover_highlight_internal;
                break;
        }
        inflater.inflate(layoutId, this, true);
        // The cover and play button are used without null checks, so every layout must contain
        // them; the logo, title and subtitle are optional.
        this.coverImage = (DiaporamaImageView) findViewById(R.id.mosaic_cover_image);
        this.playButton = (PlayButton) findViewById(R.id.mosaic_cover_play_button);
        this.flowLogo = (ImageView) findViewById(R.id.mosaic_cover_flow_logo);
        this.titleView = (TextView) findViewById(R.id.mosaic_cover_title);
        this.subtitleView = (TextView) findViewById(R.id.mosaic_cover_subtitle);

        if (!this.fullWidthCover) {
            // Only non-square covers get this minimum height, since a square cover takes its
            // height from the width.
            this.coverImage.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dynamic_page_item_mosaic_highlight_height));
        }
    }

    @NonNull
    public View getView() {
        return this;
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cover fills the padded area of the view.
        layoutChild(this.coverImage, getPaddingLeft(), getPaddingTop(), (r - l) - getPaddingLeft() - getPaddingRight(), (b - t) - getPaddingTop() - getPaddingBottom());
        int topOffset = this.contentTopOffset;
        if (this.playButtonVisible) {
            // Each overlay child is centred on the cover's measured width: a 300-pixel cover and a
            // 64-pixel button give a left edge of 118; the offset then moves down by the child's
            // height plus margins.
            layoutChild(this.playButton, (this.coverImage.getMeasuredWidth() - this.playButton.getMeasuredWidth()) / 2, topOffset, this.playButton.getMeasuredWidth(), this.playButton.getMeasuredHeight());
            topOffset += getMeasuredHeightWithMargins(this.playButton);
        }

        if (this.flowLogo != null) {
            layoutChild(this.flowLogo, (this.coverImage.getMeasuredWidth() - this.flowLogo.getMeasuredWidth()) / 2, topOffset, this.flowLogo.getMeasuredWidth(), this.flowLogo.getMeasuredHeight());
            topOffset += getMeasuredHeightWithMargins(this.flowLogo);
        }
        if (this.titleView != null) {
            layoutChild(this.titleView, (this.coverImage.getMeasuredWidth() - this.titleView.getMeasuredWidth()) / 2, topOffset, this.titleView.getMeasuredWidth(), this.titleView.getMeasuredHeight());
            topOffset += getMeasuredHeightWithMargins(this.titleView);
        }
        if (this.subtitleView != null) {
            layoutChild(this.subtitleView, (this.coverImage.getMeasuredWidth() - this.subtitleView.getMeasuredWidth()) / 2, topOffset, this.subtitleView.getMeasuredWidth(), this.subtitleView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sums the overlay heights with margins to find the centring offset: a 300-pixel cover
        // with 120 pixels of content gives an offset of 90, and content taller than the cover
        // makes it negative.
        int contentHeight = 0;

        // Passing the width spec as the height spec makes the square cover as tall as it is wide.
        measureChildWithMargins(this.coverImage, widthMeasureSpec, 0, this.fullWidthCover ? widthMeasureSpec : heightMeasureSpec, 0);

        if (this.playButtonVisible) {
            measureChildWithMargins(this.playButton, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // Each child adds its height here only under the same condition by which onLayout
            // advances its offset, so the two passes stay in step.
            contentHeight += getMeasuredHeightWithMargins(this.playButton);
        }
        if (this.flowLogo != null) {
            measureChildWithMargins(this.flowLogo, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentHeight += getMeasuredHeightWithMargins(this.flowLogo);
        }
        if (this.titleView != null) {
            measureChildWithMargins(this.titleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentHeight += getMeasuredHeightWithMargins(this.titleView);
        }
        if (this.subtitleView != null) {
            measureChildWithMargins(this.subtitleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentHeight += getMeasuredHeightWithMargins(this.subtitleView);
        }

        // The width is forced to exact mode at the spec's size.
        int exactWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int measuredHeight = this.fullWidthCover ? exactWidthSpec : resolveMeasuredHeight(this, this.coverImage);
        setMeasuredDimension(exactWidthSpec, measuredHeight);
        // Centers the stacked play button, logo and texts vertically over the cover.
        this.contentTopOffset = (this.coverImage.getMeasuredHeight() - contentHeight) / 2;
    }

    public void setContent(String title) {
        setTitle(title);
        // Setting a title clears the subtitle, so a subtitle shows only if setSubtitle is called
        // after this.
        setSubtitle(null);
    }

    public void setCovers(@Nullable List<Object> covers) {
        this.coverImage.setContent(covers);
    }

    public void setPlaceholder(@DrawableRes int placeholderResId) {
        this.coverImage.setPlaceHolder(placeholderResId);
    }

    public void setPlayButtonVisibility(boolean playButtonVisible) {
        if (playButtonVisible != this.playButtonVisible) {
            this.playButtonVisible = playButtonVisible;
            // GONE together with requestLayout makes the next passes skip the button, so the rest
            // of the stack moves up and is recentred.
            this.playButton.setVisibility(this.playButtonVisible ? View.VISIBLE : View.GONE);
            requestLayout();
        }
    }

    public void setPlayingState(int playingState) {
        this.playButton.setState(playingState);
    }

    public void setSubtitle(String subtitle) {
        if (this.subtitleView != null) {
            // Layouts without a subtitle view ignore the call.
            this.subtitleView.setText(subtitle);
        }
    }

    public void setTitle(String title) {
        if (this.titleView != null) {
            // The content description follows the title only when the layout has a title view.
            setContentDescription(title);
            this.titleView.setText(title);
        }
    }

    public void setTransformations(@NonNull BitmapTransformation... transformations) {
        // Forwards the Glide transformations to the cover image unchanged.
        this.coverImage.setTransformations(transformations);
    }
}
