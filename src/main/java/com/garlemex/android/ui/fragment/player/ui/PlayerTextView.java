/*
 * Draws one line of text in a custom view. When the text is wider than the view minus one fade
 * width, it draws the text twice, side by side, with faded edges, so a caller can slide it by
 * calling setMarqueePosition. setText measures the text bounds and decides whether scrolling is
 * needed. onMeasure sizes the view, rebuilds the edge gradients when the size changes and decides
 * again. onDraw only reads the bounds, size, offset and position fields those two leave behind.
 * Moving the position by getMarqueeScrollMax pixels puts the second copy exactly where the first
 * began.
 */
package com.garlemex.android.ui.fragment.player.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.garlemex.utils.ViewUtils;

import deezer.android.app.R;

/**
 * Draws text with a marquee effect.
 * marqueePosition can be manually animated so as to get a marquee scrolling, and scrollMax is
 * the scroll distance after which the text repeats.
 */
public class PlayerTextView extends View {
    /**
     * Read from the first styled attribute; a value of 1 makes onDraw place the text at the left
     * inset instead of centring it.
     */
    private int alignMode;
    /**
     * Text width plus gap while scrolling, else 0; setText zeroes it and updateScrolling
     * recomputes it.
     */
    private int scrollMax;
    /**
     * The fade paints and rectangles are created in onMeasure, and only when the measured size
     * changes.
     */
    private Paint rightFadePaint;
    private Paint leftFadePaint;
    private RectF rightFadeRect;
    private RectF leftFadeRect;
    /**
     * Width in pixels of each faded edge (8dp); it is also the left inset used when the text is
     * not centred.
     */
    private int fadeWidth;

    private int textColor;
    /**
     * Text size in pixels; 60 stays in place when no attributes are given.
     */
    private int textSize = 60;
    private String text = "";
    private final Paint textPaint = new Paint();
    /**
     * Filled by getTextBounds relative to the baseline origin, so top is usually negative; onDraw
     * subtracts left and top to put the glyphs' box at the offset.
     */
    private final Rect textBounds = new Rect();
    /**
     * Last accepted measured size, 0 until onMeasure sees a positive size.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Horizontal shift in pixels added to the text's x; negative values move the text left.
     */
    private int marqueePosition;
    private final Point textOffset = new Point();
    public boolean scrolling;
    /**
     * Space in pixels (128dp) between the end of the text and its repeated copy.
     */
    private  int gap;

    /***
     * The Constructors
     ***/

    public PlayerTextView(final Context context) {
        super(context);
        // Without attributes, only gap and fadeWidth are set; alignMode and textColor keep their
        // zero defaults.
        readAttributes(context, null, 0);
    }

    public PlayerTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public PlayerTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    @RequiresApi(api = 21)
    public PlayerTextView(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        // defStyleRes reaches the superclass only; attributes are read with defStyle and no
        // default style resource.
        readAttributes(context, attrs, defStyle);
    }

    /**
     * EXACTLY returns the spec size, AT_MOST caps the preferred size by it, and any other mode
     * returns the preferred size; e.g. preferred 500 under AT_MOST 300 gives 300.
     */
    private static int measureDimension(final int preferredSize, final int measureSpec) {
        int result;
        final int mode = View.MeasureSpec.getMode(measureSpec);
        final int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = preferredSize;
            if (mode == View.MeasureSpec.AT_MOST) {
                result = Math.min(preferredSize, size);
            }
        }
        return result;
    }

    public int getMarqueeScrollMax() {
        return scrollMax;
    }

    /***
     * View Methods
     ***/

    @Override
    protected void onDraw(final Canvas canvas) {
        // The text starts at the left inset when it scrolls or alignMode is 1, and is centred
        // otherwise.
        final boolean xPositioned = scrolling | alignMode == 1;
        final int w = viewWidth;
        final int h = viewHeight;
        final Rect b = textBounds;
        final Point o = textOffset;
        // Calculate offset to apply
        o.x = xPositioned ? fadeWidth : (w - b.width()) / 2;
        o.y = (h - b.height()) / 2;
        // Added after the base placement, so the marquee shifts either layout.
        o.x += marqueePosition;
        int fadeSave = 0;
        if (scrolling) { // Animate
            // A layer covering the view is saved so that the DST_IN fade rectangles drawn later
            // only mask the text under them. restoreToCount(fadeSave) pops it.
            fadeSave = canvas.saveLayer(0, 0, w, h, null, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
        }
        // Draw 'main' text
        canvas.drawText(
                text,
                -textBounds.left + textOffset.x,
                -textBounds.top + textOffset.y,
                textPaint);
        // The copy sits textBounds.width() + gap to the right, which equals scrollMax, so
        // scrolling by scrollMax makes the pattern repeat seamlessly.
        if (scrolling) {
            // Draw additional text for marquee effect
            canvas.drawText(
                    text,
                    -textBounds.left + textOffset.x + gap + textBounds.width(),
                    -textBounds.top + textOffset.y,
                    textPaint);
            // Apply fade effect on edges
            canvas.drawRect(leftFadeRect, leftFadePaint);
            // DST_IN keeps the drawn text scaled by the gradient's alpha, so the text vanishes at
            // alpha 0 on the outer edge and is untouched at alpha 255 further in.
            canvas.drawRect(rightFadeRect, rightFadePaint);
            canvas.restoreToCount(fadeSave);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Width comes from the measured text box, but height uses textSize rather than the box
        // height, plus padding.
        final int desiredWidth = textBounds.width() + getPaddingRight() + getPaddingLeft();
        final int desiredHeight = textSize + getPaddingTop() + getPaddingBottom();

        // Calculate width and height based on specs
        final int calculatedWidth = measureDimension(desiredWidth, widthMeasureSpec);
        final int calculatedHeight = measureDimension(desiredHeight, heightMeasureSpec);

        final int prevViewWidth = viewWidth;
        final int prevViewHeight = viewHeight;

        // Zero sizes and repeated sizes skip the rebuild, so gradients are made once per real size
        // change.
        if (calculatedWidth > 0 && calculatedHeight > 0 && (calculatedWidth != prevViewWidth || calculatedHeight != prevViewHeight)) {

            viewWidth = calculatedWidth;
            viewHeight = calculatedHeight;

            final int w = viewWidth;
            final int h = viewHeight;

            // Left gradient goes from transparent at x=0 to opaque at fadeWidth, and the right one
            // mirrors it; only alpha matters under DST_IN.
            final Shader lShader = new LinearGradient(0, 0, fadeWidth, 0, Color.argb(0, 255, 255, 255), Color.argb(255, 255, 255, 255), Shader.TileMode.REPEAT);
            final Shader rShader = new LinearGradient(w - fadeWidth, 0, w, 0, Color.argb(255, 255, 255, 255), Color.argb(0, 255, 255, 255), Shader.TileMode.REPEAT);

            leftFadePaint = new Paint();
            PlayerTextView.applyFadeShader(leftFadePaint, lShader);
            rightFadePaint = new Paint();
            PlayerTextView.applyFadeShader(rightFadePaint, rShader);
            leftFadeRect = new RectF(0, 0, fadeWidth, h);
            rightFadeRect = new RectF(w - fadeWidth, 0, w, h);


            // Whether the text fits depends on viewWidth, so scrolling is re-decided after every
            // size change.
            updateScrolling();
        }

        // Set on every pass, even when the cached size and fades were not updated.
        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    /***
     * Public Methods
     ***/

    public void setMarqueePosition(final int pPosition) {
        // Not clamped or wrapped; any range handling is up to the caller.
        marqueePosition = pPosition;
        invalidate();
    }

    public void setText(@NonNull final CharSequence pText) {
        // New text always starts unscrolled at position 0 until updateScrolling decides otherwise.
        scrolling = false;
        scrollMax = 0;
        marqueePosition = 0;
        text = pText.toString();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Bounds are taken after setting the size, since they depend on it.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        updateScrolling();
        invalidate();
    }

    private void updateScrolling() {
        // E.g. width 400, fade 24, text 380: 376 < 380, so it scrolls.
        scrolling = viewWidth - fadeWidth < textBounds.width();
        if (scrolling) {
            scrollMax = textBounds.width() + gap;
        } else {
            scrollMax = 0;
        }
    }

    private void readAttributes(final Context context, final AttributeSet attrs, final int defStyle) {
        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerTextView, defStyle, 0);
            // Styled values are read by position: 0 align mode, 1 colour (white by default), 2
            // size (60 by default).
            alignMode = a.getInteger(0, 0);
            textColor = a.getInteger(1, Color.WHITE);
            textSize = a.getDimensionPixelSize(2, 60);
            a.recycle();
        }
        gap = ViewUtils.dpToPx(getContext(), 128);
        fadeWidth = ViewUtils.dpToPx(getContext(), 8);
    }

    private static void applyFadeShader(final Paint p, final Shader shader) {
        p.setShader(shader);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
}
