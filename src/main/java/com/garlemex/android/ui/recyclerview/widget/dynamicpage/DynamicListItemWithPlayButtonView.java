/*
 * Shows a list row with a cover, a play button centred on it and two text lines beside it, laid
 * out by hand on top of ViewGroupBase. initViews inflates the row and keeps its children in
 * fields. setTexts and setPlayingState update those children, and onMeasure and onLayout size and
 * place them. Every constructor calls initViews, so the fields are assigned before any of these
 * methods runs.
 */
package com.garlemex.android.ui.recyclerview.widget.dynamicpage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlemex.android.ui.widget.PlayButton;

import deezer.android.app.R;

import unnamed.ViewGroupBase;

public class DynamicListItemWithPlayButtonView extends ViewGroupBase {
    /**
     * Left protected so subclasses can reach the cover and text views. The play button is private
     * and is only reached through setPlayingState.
     */
    protected ImageView coverView;
    protected TextView firstLineView;
    protected TextView secondLineView;

    private PlayButton playButton;

    public DynamicListItemWithPlayButtonView(Context context) {
        this(context, null);
    }

    public DynamicListItemWithPlayButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicListItemWithPlayButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DynamicListItemWithPlayButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_mix_internal_with_play, this);
        coverView = (ImageView) findViewById(R.id.list_item_cover);
        playButton = (PlayButton) findViewById(R.id.item_play_button);
        firstLineView = (TextView) findViewById(R.id.list_item_first_line);
        secondLineView = (TextView) findViewById(R.id.list_item_second_line);
    }

    /**
     * A null text clears its line.
     */
    public final void setTexts(@Nullable CharSequence firstLineText, @Nullable CharSequence secondLineText) {
        firstLineView.setText(firstLineText);
        secondLineView.setText(secondLineText);
    }

    public ImageView getCoverView() {
        return coverView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int currentTop = getPaddingTop();
        int currentLeft = getPaddingLeft();
        int currentRight = getPaddingRight();

        layoutChild(coverView, currentLeft, currentTop, coverView.getMeasuredWidth(), coverView.getMeasuredHeight());

        // Centres the play button on the cover. A 64-pixel cover and a 32-pixel button give an
        // offset of 16, and the paddings are then added to it.
        int playButtonLeft = (coverView.getMeasuredWidth() - playButton.getMeasuredWidth()) / 2;
        int playButtonTop = (coverView.getMeasuredHeight() - playButton.getMeasuredHeight()) / 2;
        layoutChild(playButton, playButtonLeft + getPaddingLeft(), playButtonTop + getPaddingTop(), playButton.getMeasuredWidth(), playButton.getMeasuredHeight());

        currentLeft += getMeasuredWidthWithMargins(coverView);
        // The text block is centred on the full view height without regard to padding. A height of
        // 80 with lines of 20 and 18 gives a top of 21.
        currentTop = (bottom - top - firstLineView.getMeasuredHeight() - secondLineView.getMeasuredHeight()) / 2;
        // The lines span from the cover's right edge, margins included, to the right padding.
        int maxTextWidth = right - left - currentLeft - currentRight;

        layoutChild(firstLineView, currentLeft, currentTop, maxTextWidth, firstLineView.getMeasuredHeight());
        layoutChild(secondLineView, currentLeft, currentTop + firstLineView.getMeasuredHeight(), maxTextWidth, secondLineView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with no used space, so the text lines are measured against the
        // full width. The row's height comes from getHeightWithPadding on the cover, and its width
        // is the spec size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildWithMargins(coverView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(playButton, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(firstLineView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(secondLineView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getHeightWithPadding(this, coverView));
    }

    public void setPlayingState(int state) {
        playButton.setState(state);
    }

}
