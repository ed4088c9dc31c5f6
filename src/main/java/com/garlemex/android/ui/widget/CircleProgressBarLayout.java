/*
 * A FrameLayout that draws a grey circular track behind its children, with a round-capped arc over
 * it showing progress from 0 to 1, starting at the top and running clockwise. The arc bounds are
 * recomputed in onSizeChanged from the stroke width. PROGRESS_PROPERTY lets an ObjectAnimator
 * drive setProgress.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.FloatRange;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.FrameLayout;

import com.garlemex.utils.ViewUtils;
import com.facebook.R;

public class CircleProgressBarLayout extends FrameLayout {
	
	/**
	 * Lets animators read and write progress on this class; the raw Property type is why get and
	 * set take Object and cast.
	 */
	public static final Property<CircleProgressBarLayout, Float> PROGRESS_PROPERTY = new Property(Float.class, "progress"){
		
		public Object get(Object object) {
			return Float.valueOf(((CircleProgressBarLayout)object).getCurrentProgress());
		}

		public void set(Object object, Object value) {
			((CircleProgressBarLayout)object).setProgress((float)((Float)value));
		}
	};
	private final Paint backgroundPaint;
	private final RectF backgroundBounds;
	private final RectF progressBounds;
	
	private float progress;
	private final Paint progressPaint;
	
	public CircleProgressBarLayout(Context context){
		super(context);
		this.progressBounds = new RectF();
		this.backgroundBounds = new RectF();
		this.progressPaint = new Paint();
		this.backgroundPaint = new Paint();
		this.progress = 0f;
		this.initPaints(context);
	}
	
	public CircleProgressBarLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		this.progressBounds = new RectF();
		this.backgroundBounds = new RectF();
		this.progressPaint = new Paint();
		this.backgroundPaint = new Paint();
		this.progress = 0f;
		this.initPaints(context);
	}
	
	public CircleProgressBarLayout(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		this.progressBounds = new RectF();
		this.backgroundBounds = new RectF();
		this.progressPaint = new Paint();
		this.backgroundPaint = new Paint();
		this.progress = 0f;
		this.initPaints(context);
	}
	
	@RequiresApi(21)
	public CircleProgressBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		this.progressBounds = new RectF();
		this.backgroundBounds = new RectF();
		this.progressPaint = new Paint();
		this.backgroundPaint = new Paint();
		this.progress = 0f;
		this.initPaints(context);
	}
	
	private void initPaints(Context context) {
		Resources resource = context.getResources();
		int color;
		// In edit mode a fixed colour replaces the theme lookup of colorAccent, which is given a
		// default colour of its own.
		if(this.isInEditMode())
			color = -16776961;
		else
			color = ViewUtils.getColorFromAttr(context, R.attr.colorAccent, -16777216);
		this.progressPaint.setColor(color);
		this.progressPaint.setStrokeWidth(resource.getDimension(deezer.android.app.R.dimen.circle_progressbar_thickness));
		this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
		this.progressPaint.setStyle(Paint.Style.STROKE);
		this.progressPaint.setAntiAlias(true);
		this.backgroundPaint.setColor(ContextCompat.getColor(context, deezer.android.app.R.color.circle_progressbar_grey));
		this.backgroundPaint.setStrokeWidth(resource.getDimension(deezer.android.app.R.dimen.circle_progressbar_thickness_grey));
		this.backgroundPaint.setStyle(Paint.Style.STROKE);
		this.backgroundPaint.setAntiAlias(true);
		// A FrameLayout skips onDraw by default; this call makes the track and arc draw.
		this.setWillNotDraw(false);
	}

	public float getCurrentProgress() {
		return this.progress;
	}
	
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		// The track is centred with a radius of half the canvas width minus half the progress
		// stroke, so it lines up with the middle of the arc stroke.
		canvas.drawCircle((float)(canvas.getWidth() / 2), (float)(canvas.getHeight() / 2), (float)(canvas.getWidth() / 2) - this.progressPaint.getStrokeWidth() / 2f, this.backgroundPaint);
		if(this.progress > 0f){
			// -90° starts the arc at the top; progress 0.25 sweeps 90°, from 12 to 3 o'clock, and
			// nothing is drawn at 0.
			canvas.drawArc(this.progressBounds, -90f, this.progress * 360f, false, this.progressPaint);
		}
	}
	
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		// Insets by half the stroke so the stroke stays inside the view: w = h = 100 with a stroke
		// of 8 gives bounds 4..96.
		float halfStroke = this.progressPaint.getStrokeWidth() / 2f;
		float left = 0f + halfStroke;
		float top = 0f + halfStroke;
		this.progressBounds.set(left, top, ((float)w) - halfStroke, ((float)h) - halfStroke);
		this.backgroundBounds.set(left, top, ((float)w) - halfStroke, ((float)h) - halfStroke);
	}
	
	public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress){
		// An equal value skips the redraw; the 0..1 range is only annotated, not checked.
		if(this.progress == progress){
			return;
		}
		this.progress = progress;
		this.invalidate();
	}
	
}
