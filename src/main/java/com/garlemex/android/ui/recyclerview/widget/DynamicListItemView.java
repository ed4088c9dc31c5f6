/*
 * List item that places a cover image with a play button centred on it and two text views to the
 * right of the cover. The first text line is not a view: a TextLineRenderer draws it during
 * onDraw. initViews inflates the children and builds the renderer's paint. onMeasure measures the
 * cover and button against the full space, and the text views against the space the cover leaves.
 * onLayout places the children, writes the renderer's bounds and then calls updateLayout.
 * willNotDraw returns false so that onDraw runs and the renderer is drawn.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlemex.android.ui.widget.PlayButton;

import deezer.android.app.R;

import unnamed.ViewGroupBase;
import unnamed.TextLineRenderer;

/**
 * Item with three lines.
 */
public class DynamicListItemView extends ViewGroupBase {
    /**
     * The cover view, used as a anchor view for the play button to be vertically centered.
     */
    private ImageView coverView;
    /**
     * The second line text view.
     */
    public TextView secondLine;
    /**
     * The third line text view.
     */
    public TextView thirdLine;
    /**
     * The play button.
     */
    public PlayButton playButton;
    /**
     * Draws the first text line within its bounds.
     */
    public TextLineRenderer lineRenderer;
    /**
     * Pixel gap above the first line and below the third line, read once in initViews.
     */
    private int verticalMargin;

    public DynamicListItemView(Context context) {
        this(context, null);
    }

    public DynamicListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both the three- and four-argument constructors call initViews themselves, because
        // neither one chains to the other.
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DynamicListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // Attaching to this view adds the inflated children to this group, so the findViewById
        // lookups that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.dynamic_list_item_view_internal, this, true);
        coverView = (ImageView) findViewById(R.id.cover);
        secondLine = (TextView) findViewById(R.id.second_line);
        thirdLine = (TextView) findViewById(R.id.third_line);
        playButton = (PlayButton) findViewById(R.id.play_button);

        final TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Takes its density from the display, so the text size from the dimension resource renders
        // at the device's scale.
        p.density = getResources().getDisplayMetrics().density;
        p.setColor(ContextCompat.getColor(context,R.color.text_body_mat));
        p.setTextSize(context.getResources().getDimension(R.dimen.text_body_mat));
        lineRenderer = new TextLineRenderer(p,context);

        // Read once here; the value is not refreshed if resources change later.
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.three_lines_item_text_margin_vertical);
    }

    /**
     * Returns the cover displayed in the list item.
     */
    public ImageView getCoverView() {
        return coverView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The renderer draws after super.onDraw, so the first line appears over whatever the group
        // draws itself.
        lineRenderer.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        /*
         * Everything is positioned in the item.
         */
        int coverLeft = getPaddingLeft();
        int coverTop = getPaddingTop();
        // The cover sits at the padded top-left corner, at its measured size.
        layoutChild(coverView, coverLeft, coverTop, coverView.getMeasuredWidth(), coverView.getMeasuredHeight());

        // ---------------------------------------------------------------------------
        // Centers the play button.
        // ---------------------------------------------------------------------------
        int playButtonOffset = (coverView.getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.dynamic_page_list_item_play_size)) / 2;
        // Example: a 120 px cover and a 40 px play size give an offset of 40. The same offset is
        // added to left and top, so the button is centred only when the cover is square.
        int playButtonLeft = coverLeft + playButtonOffset;
        int playButtonTop = coverTop + playButtonOffset;
        // Uses the button's measured size, so the centring matches only when that size equals the
        // play-size dimension.
        layoutChild(playButton, playButtonLeft, playButtonTop, playButton.getMeasuredWidth(), playButton.getMeasuredHeight());

        // ---------------------------------------------------------------------------
        // The text lines are placed right of the cover.
        // ---------------------------------------------------------------------------
        int textLeft = getPaddingLeft() + getWidthWithMargins(coverView);
        //adjust the first line height with the proper padding
        Rect rect = lineRenderer.bounds;
        // The first line's height comes from a fixed dimension, not from measuring text.
        int firstLineHeight = getResources().getDimensionPixelSize(R.dimen.three_lines_item_first_line_height);
        // Example: paddingTop 8, verticalMargin 12 and a first-line height of 20 give bounds from
        // 20 to 40, so the second line starts at 40.
        rect.top = verticalMargin + getPaddingTop();
        rect.bottom = rect.top + firstLineHeight ;
        rect.left = textLeft;
        // The bounds run to the view's full width, ignoring right padding.
        rect.right = right - left + 0;

        // The second line starts right under the renderer's bounds, with the same width as the
        // remaining text area.
        layoutChild(secondLine, textLeft, rect.bottom,  right - left - textLeft + 0, secondLine.getMeasuredHeight());

        // ---------------------------------------------------------------------------
        // The third line sits at the bottom of the item.
        // ---------------------------------------------------------------------------
        layoutChild(thirdLine,textLeft, bottom - top - getPaddingBottom() - thirdLine.getMeasuredHeight() - verticalMargin, right - left - textLeft + 0, thirdLine.getMeasuredHeight());

        // Must come after the bounds are written so the renderer lays out its text within the new
        // rectangle.
        lineRenderer.updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cover and play button get the full specs, with nothing counted as already used.
        measureChildWithMargins(coverView,widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(playButton, widthMeasureSpec, 0, heightMeasureSpec, 0);
        // Counting the cover's width with margins as used leaves the text views only the width to
        // its right.
        int textWidth = getWidthWithMargins(coverView) + 0;
        // The cover's height with margins is also passed as used height, which reduces the height
        // offered to each text view.
        int textHeight = getHeightWithMargins(coverView) + 0;
        measureChildWithMargins(secondLine, widthMeasureSpec, textWidth, heightMeasureSpec, textHeight);
        measureChildWithMargins(thirdLine, widthMeasureSpec, textWidth, heightMeasureSpec, textHeight);
        // The width is the spec size whatever its mode; the height comes from computeHeight with
        // the cover.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), computeHeight(this, coverView));
    }

    @Override
    public boolean willNotDraw() {
        /*
         * The first text line is drawn by this view.
         */
        return false;
    }
}
