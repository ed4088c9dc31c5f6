/*
 * Shows a seek bar under a row of three time labels (elapsed on the left, remaining on the right,
 * a current time in the centre) and can paint a solid colour band behind the lower part of the
 * bar. onMeasure sizes the label row and the bar, onLayout stacks them and sets the colour band's
 * bounds, and onDraw paints that band. Labels are formatted from seconds by updateLabels, which
 * runs on user drags or when a caller invokes it after changing progress or currentTime.
 * Indeterminate mode hides the thumb and the side labels and shows only the centre label, and the
 * end of a drag is reported to a SeekListener.
 */
package com.garlemex.android.ui.widget.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import deezer.android.app.R;

import unnamed.ViewGroupBase;

public class SeekBarViewGroup extends ViewGroupBase implements SeekBar.OnSeekBarChangeListener
{

    // MEMBERS
    private TextView leftLabel;

    private TextView centerLabel;

    private TextView rightLabel;

    public SeekBar   seekBar;

    /**
     * Seconds shown in the centre label, read only when updateLabels runs.
     */
    public int       currentTime;

    /**
     * True only between the start and the end of a user drag on the bar.
     */
    public boolean   tracking;

    /**
     * Stays null unless the layout gives a non-transparent colour, in which case onDraw paints it.
     */
    private ColorDrawable                    background;

    private SeekListener mListener;

    /**
     * <p>
     * SeekBar listener - used to notify after SeekBar's value has been selected.
     * </p>
     */
    public interface SeekListener
    {
        void onSeekStopped(int time);
    }

    public SeekBarViewGroup(final Context context) {
        super(context);
        this.initViews(context, null);
    }

    public SeekBarViewGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context, attrs);
    }

    public SeekBarViewGroup(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context, attrs);
    }

    /**
     * Builds "m:ss" by padding seconds below ten with a zero; for example 125 gives "2:05" and 605
     * gives "10:05", while minutes are never padded.
     */
    private static String formatTime(final int seconds) {
        final Integer minutes = seconds / 60;
        final int     secs    = seconds % 60;
        return new StringBuilder().append(minutes).append(":").append(secs / 10 > 0 ? secs : "0" + secs).toString();
    }

    private void initViews(final Context context, final AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View           layout   = inflater.inflate(R.layout.layout_seekbar, this, true);
        seekBar = (SeekBar) layout.findViewById(R.id.base_seekbar);
        leftLabel = (TextView) layout.findViewById(R.id.seekbar_text_left);
        centerLabel = (TextView) layout.findViewById(R.id.seekbar_text_center);
        rightLabel = (TextView) layout.findViewById(R.id.seekbar_text_right);

        seekBar.setOnSeekBarChangeListener(this);
        // Only the first attribute of the styleable is read, and a transparent or missing colour
        // leaves no background.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.seekbar);
        final int        color            = styledAttributes.getColor(0, Color.TRANSPARENT);
        if (color != Color.TRANSPARENT) {
            background = new ColorDrawable(color);
            this.setWillNotDraw(false);
        }
        styledAttributes.recycle();

        // Starts in determinate mode, so the side labels and the thumb are visible.
        setIndeterminate(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the track is drawn as one piece under the thumb instead of being
            // split around it.
            seekBar.setSplitTrack(false);
        }

    }

    private void setTextIndeterminate(final boolean indeterminate) {
        leftLabel.setVisibility(indeterminate ? View.INVISIBLE : View.VISIBLE);
        rightLabel.setVisibility(indeterminate ? View.INVISIBLE : View.VISIBLE);
        centerLabel.setVisibility(indeterminate ? View.VISIBLE : View.INVISIBLE);
    }

    public final void updateLabels() {
        final int    progress   = seekBar.getProgress();
        final int    max        = seekBar.getMax();
        final String leftText   = formatTime(progress);
        final String centerText = formatTime(currentTime);
        // Right label is the remaining time; for example max 240 and progress 90 give "1:30" on
        // the left and "2:30" on the right.
        final String rightText  = formatTime(max - progress);

        leftLabel.setText(leftText);
        centerLabel.setText(centerText);
        rightLabel.setText(rightText);
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        if (background != null) {
            background.draw(canvas);
        }
    }

    /**
     * Always draw, so that the background color can be painted.
     */
    @Override
    public boolean willNotDraw() {
        return false;
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int leftHeight   = leftLabel.getMeasuredHeight();
        final int rightWidth   = rightLabel.getMeasuredWidth();
        final int centerWidth  = centerLabel.getMeasuredWidth();
        final int width        = r - l;
        layoutChild(leftLabel, 0, 0, leftLabel.getMeasuredWidth(), leftHeight);
        // Centre label is centred horizontally; for example width 300 and label width 60 place it
        // at x 120.
        layoutChild(centerLabel, (width - centerWidth) / 2, 0, centerLabel.getMeasuredWidth(), centerLabel.getMeasuredHeight());
        layoutChildFromRight(rightLabel, width, 0, rightWidth, rightLabel.getMeasuredHeight());
        // The bar sits just below the label row, whose height is taken from the left label alone.
        layoutChild(seekBar, 0, leftHeight, seekBar.getMeasuredWidth(), seekBar.getMeasuredHeight());

        if (background != null) {
            // Band runs from the vertical middle of the bar to the bottom; a 40 px label row and a
            // 20 px bar put its top at 50.
            background.setBounds(0, leftHeight + seekBar.getHeight() / 2, width, b - t);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        int height = 0;
        int width  = 0;

        int temp = 0;

        // Measure text
        this.measureChildWithMargins(leftLabel, widthMeasureSpec, temp, heightMeasureSpec, 0);
        // Each label is measured with the width already taken by the labels to its left, so the
        // three share one row.
        width += getMeasuredWidthWithMargins(leftLabel);
        temp += width;
        height += getMeasuredHeightWithMargins(leftLabel);

        this.measureChildWithMargins(centerLabel, widthMeasureSpec, temp, heightMeasureSpec, 0);
        width += getMeasuredWidthWithMargins(centerLabel);
        temp = width;

        this.measureChildWithMargins(rightLabel, widthMeasureSpec, temp, heightMeasureSpec, 0);

        // Then seekbar
        this.measureChildWithMargins(seekBar, widthMeasureSpec, 0, heightMeasureSpec, height);
        // Width is always the size from the spec, whatever its mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Total height is the left label's height plus the bar's height, margins included.
        height += getMeasuredHeightWithMargins(seekBar);

        this.setMeasuredDimension(width, height);
    }

    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Changes made in code do not refresh the labels, so callers must call updateLabels
        // themselves.
        if (fromUser) {
            updateLabels();
        }
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
        tracking = true;
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
        tracking = false;
        if (mListener != null) {
            // The progress value is passed on unchanged, and without a listener the drag end is
            // dropped.
            mListener.onSeekStopped(seekBar.getProgress());
        }
    }

    public void setContentDescriptionForCenterLabel(@NonNull final CharSequence contentDescription) {
        centerLabel.setContentDescription(contentDescription);
    }

    public void setContentDescriptionForLefLabel(@NonNull final CharSequence contentDescription) {
        leftLabel.setContentDescription(contentDescription);
    }

    public void setContentDescriptionForRightLabel(@NonNull final CharSequence contentDescription) {
        rightLabel.setContentDescription(contentDescription);
    }

    public void setIndeterminate(final boolean indeterminate) {
        setTextIndeterminate(indeterminate);
        setSeekBarThumbVisibility(!indeterminate);
        seekBar.setIndeterminate(indeterminate);
    }

    public void setListener(final SeekListener listener) {
        mListener = listener;
    }

    public void setSeekBarEnabled(final boolean enabled) {
        seekBar.setEnabled(enabled);
    }

    public void setSeekBarThumbVisibility(final boolean visible) {
        // mutate keeps the alpha change on this thumb only, not on other drawables that share its
        // state; alpha 0 hides it without removing it.
        seekBar.getThumb().mutate().setAlpha(visible ? 255 : 0);
    }

}
