/*
 * Draws one line of text centred in the view, with a horizontal rule on each side in the same
 * colour. The text bounds are measured in the constructor and again in setText, and onMeasure and
 * onDraw both read those cached bounds.
 */
package com.garlemex.android.ui.features.msisdn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import deezer.android.app.R;

/**
 * View displaying a text, with horizontal lines on each side.
 */

public class TextSeparator extends View {

	private final Rect textBounds= new Rect();
	private Paint textPaint;
	private Paint linePaint;
	private CharSequence text;
    private final int separatorPadding;

	public TextSeparator(Context context) {
		this(context, null);
	}

	public TextSeparator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextSeparator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextSeparator, defStyle, 0);

		CharSequence s = a.getText(2);
        // A missing text attribute becomes an empty string, so later toString and length calls
        // never see null.
        s= (s == null) ? "" : s.toString();
        this.text = s;

        this.separatorPadding= a.getDimensionPixelSize(4, 0);

		// Text and lines share this colour, which defaults to opaque white.
		int color = a.getColor(1, 0xffffffff);
		this.textPaint = new Paint();
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setColor(color);
		this.textPaint.setTextSize(a.getDimensionPixelSize(0, 0));
		this.textPaint.setAntiAlias(true);
		this.textPaint.getTextBounds(this.text.toString(), 0, this.text.length(), this.textBounds);

		this.linePaint = new Paint();
		this.linePaint.setColor(color);
		this.linePaint.setStrokeWidth(a.getDimensionPixelSize(3, 0));
		this.linePaint.setAntiAlias(true);

		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int l= getWidth() / 2;
		int h= getHeight() / 2;
		// The paint is centred, so the x position is the view centre itself.
		float textxpos= l;
		// The baseline is h minus the bounds' vertical centre, which puts the middle of the glyphs
		// on h; bounds top -20 and bottom 4 give centre -8 and baseline h+8.
		canvas.drawText(this.text.toString(), textxpos, h - this.textBounds.exactCenterY(), this.textPaint);
		// Each rule stops half the text width plus separatorPadding from the centre; width 200,
		// text width 60 and padding 10 give a left rule from 0 to 60 and a right rule from 140 to
		// 200.
		canvas.drawLine(0, h, textxpos - (this.textBounds.right - this.textBounds.left) / 2 - this.separatorPadding, h, this.linePaint);
		canvas.drawLine(textxpos + (this.textBounds.right - this.textBounds.left) / 2 + this.separatorPadding, h, getWidth(), h, this.linePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Desired size is only the text bounds, so the rules get room only when the parent grants
		// more width.
		int desiredheight= this.textBounds.bottom - this.textBounds.top;
		int newheight= resolveSizeAndState(desiredheight, heightMeasureSpec, 0);
		int desiredwidth= this.textBounds.right - this.textBounds.left;
		int newwidth= resolveSizeAndState(desiredwidth, widthMeasureSpec, 0);
		setMeasuredDimension(newwidth, newheight);
	}

	public void setText(CharSequence t) {
		this.text= t;
		this.textPaint.getTextBounds(this.text.toString(), 0, this.text.length(), this.textBounds);
		invalidate();
	}
}
