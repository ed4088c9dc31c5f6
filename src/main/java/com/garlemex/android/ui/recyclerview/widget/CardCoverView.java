package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlemex.android.ui.widget.PlayButton;
import com.garlemex.android.ui.widget.imageview.DiaporamaImageView;

import deezer.android.app.R;

import unnamed.ViewGroupBase;

/**
 * Card cover with an optional title, subtitle, play button and flow logo.
 */
public class CardCoverView extends ViewGroupBase {

    /**
     * The animatable image view displaying the cover
     */
    protected DiaporamaImageView cover;
    /**
     * The title, if used
     */
    protected TextView title;
    /**
     * The subtitle, if used
     */
    protected TextView subtitle;
    /**
     * The play button, if used
     */
    protected PlayButton playButton;
    /**
     * The flow logo, if used
     */
    protected ImageView flowLogo;
    /**
     * Whether the view height is taken from its width
     */
    private boolean measureByWidth = false;

    public CardCoverView(Context context) {
        this(context, null);
    }

    public CardCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardCoverView, defStyleAttr, defStyleRes);
            // Index 0 is the first attribute of the CardCoverView styleable; it defaults to false.
            measureByWidth = a.getBoolean(0, false);
            // The typed array must be recycled after reading.
            a.recycle();
        }
    }

    /**
     * 1 gives title and subtitle, 2 the flow layout, any other value the plain cover. Inflating
     * appends children, so calling this again adds a second set.
     */
    public final void setLayoutType(int n) {
        final LayoutInflater l = LayoutInflater.from(getContext());

        switch (n) {
            case 1:
                l.inflate(R.layout.cover_title_subtitle_internal, this, true);
                break;
            case 2:
                l.inflate(R.layout.cover_flow_internal, this, true);
                break;
            default:
                l.inflate(R.layout.cover_internal, this, true);
        }

        // Fields are looked up again after inflating; views absent from the chosen layout become
        // null.
        cover = (DiaporamaImageView) findViewById(R.id.mosaic_cover_image);
        title = (TextView) findViewById(R.id.mosaic_cover_title);
        subtitle = (TextView) findViewById(R.id.mosaic_cover_subtitle);
        playButton = (PlayButton) findViewById(R.id.mosaic_cover_play_button);
        flowLogo = (ImageView) findViewById(R.id.mosaic_cover_flow_logo);
    }

    public final void setTitles(String t, String s) {
        if (title != null) {
            // The title also serves as the content description, but only when the layout has a
            // title.
            setContentDescription(t);
            title.setText(t);
        }
        if (subtitle != null) {
            subtitle.setText(s);
        }
    }

    /**
     * Get the cover to set the image source and cropping
     *
     * @return the animatable DiaporamaImageView view
     */
    public DiaporamaImageView getCover() {
        return cover;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // compute the paddings and space available after the bottom of the cover
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        // Height inside vertical padding; the cover fills the whole padded area.
        final int heightAvailable = b - t - getPaddingTop() - getPaddingBottom();

        //-------------------------------------------------------------------------
        // layout the cover
        // ------------------------------------------------------------------------

        layoutChild(cover, getPaddingLeft(), getPaddingTop(), r - l - paddingLeft - paddingRight, heightAvailable );

        //-------------------------------------------------------------------------
        // layout the title and the subtitle (can be null if not used)
        // ------------------------------------------------------------------------
        float ratio = 0.5f;
        // Starts at half the height, e.g. 200px gives 100px.
        int subtitleTop = Math.round(heightAvailable * ratio);
        if (title != null) {
            // Title top is one sixth of the gap between cover and title heights, e.g. (300-60)/6 =
            // 40.
            layoutChild(title, 0, (cover.getMeasuredHeight() - title.getMeasuredHeight()) / 6, r - l, title.getMeasuredHeight());
            // The subtitle is moved to the average of the midpoint and the title's full height,
            // e.g. (100+60)/2 = 80.
            subtitleTop = (subtitleTop + getHeightWithMargins(title)) / 2;
        }

        if (subtitle != null) {
            layoutChild(subtitle, 0, subtitleTop, r - l, subtitle.getMeasuredHeight());
        }

        //-------------------------------------------------------------------------
        // layout the play button (can be null if not used)
        // ------------------------------------------------------------------------
        if (playButton != null && playButton.getVisibility() != GONE) {
            // Centered on the cover height, starting at the left edge.
            layoutChildCentered(playButton, 0, cover.getMeasuredHeight(), playButton.getMeasuredWidth(), playButton.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int usedWidth = 0;
        int usedHeight = 0;
        // simply measure everything with exactly the same space available. The issue is to compute the final height of the view.

        final DiaporamaImageView cover = this.cover;
        // With measureByWidth, the cover gets the width spec for height too, giving a square
        // cover.
        measureChildWithMargins(cover, widthMeasureSpec,usedWidth, measureByWidth ? widthMeasureSpec : heightMeasureSpec, usedHeight);

        if (title != null) {
            measureChildWithMargins(title, widthMeasureSpec, usedWidth, heightMeasureSpec, usedHeight);
        }

        if (subtitle != null) {
            measureChildWithMargins(subtitle, widthMeasureSpec, usedWidth, heightMeasureSpec, usedHeight);
        }

        if (playButton != null && playButton.getVisibility() != GONE) {
            measureChildWithMargins(playButton, widthMeasureSpec, usedWidth, heightMeasureSpec, usedHeight);
        }

        // the width is always the maximum
        int useableWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY);
        //If the cover view is measured by width then we use the useableWidthMeasureSpec, otherwiese we measure the view
        int useableHeightMeasureSpec = measureByWidth ? useableWidthMeasureSpec : computeHeight(this, cover);
        setMeasuredDimension(useableWidthMeasureSpec,useableHeightMeasureSpec);
    }

    /**
     * Play button listener
     */
    private OnPlayButtonListener playButtonListener;

    /**
     * Sets an internal listener on the cover play button
     *
     * @param listener the listener to set
     */
    public void setOnPlayButtonListener(OnPlayButtonListener listener) {
        // Without a play button in the inflated layout, the listener is dropped.
        if (playButton == null) {
            return;
        }
        // saves the listener
        playButtonListener = listener;
        if (listener != null) {
            // set a click listener on the play button to call the listener internally
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Reads the field at click time, so a later replacement listener is used
                    // without a new click listener.
                    if (playButtonListener != null) {
                        playButtonListener.onPlayClicked();
                    }
                }
            });
        } else {
            // clear the click listener and simply disables the clic
            playButton.setOnClickListener(null);
            // Clearing the listener alone would leave the button clickable; this also turns clicks
            // off.
            playButton.setClickable(false);
        }
    }

    /**
     * Displays or hides the play button (does nothing if there's no play button)
     */
    public void setPlayButtonDisplay(boolean w) {
        if (playButton == null) {
            return;
        }
        playButton.setVisibility(w ? VISIBLE : GONE);
    }

    /**
     * Changes play button's image to new state for play drawable
     * @param state state
     */
    public void setPlayingState(int state) {
        if (playButton == null) {
            return;
        }
        playButton.setState(state);
    }

    /**
     * Callback to listen for play button clicks
     */
    public interface OnPlayButtonListener {
        /**
         * Fired when the play button is pressed
         */
        void onPlayClicked();
    }
}
