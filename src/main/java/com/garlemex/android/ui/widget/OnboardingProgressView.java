/*
 * Draws a horizontal progress bar: a grey track line across the padded width, with a rounded
 * accent-coloured line over its left part whose length follows a progress value between 0 and 1.
 * Every constructor creates the paints and rect and then calls initPaints, which loads the stroke
 * thickness and both colours. onMeasure forces the height to that thickness, onSizeChanged stores
 * the padded bounds, and onDraw reads both. Progress changes only through the PROGRESS property,
 * which property animators can drive, and each change invalidates the view so it redraws.
 */
package com.garlemex.android.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.FloatRange;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.View.MeasureSpec;

import com.garlemex.utils.ViewUtils;
import com.facebook.R;

public class OnboardingProgressView extends View {
    /**
     * Exposes the private progress getter and setter to property animations such as
     * ObjectAnimator, so the bar can be animated even though it has no public setter; values pass
     * through it boxed as Float.
     */
    public static final Property<OnboardingProgressView,Float> PROGRESS = new Property<OnboardingProgressView,Float>(Float.class,"progress") {
        @Override
        public Float get(OnboardingProgressView object) {
            return object.getProgress();
        }

        @Override
        public void set(OnboardingProgressView object, Float value) {
            object.setProgress(value);
        }
    };

    private final RectF bounds;
    private final Paint progressPaint;
    private final Paint trackPaint;
    private float thickness;
    private float progress;
    public ObjectAnimator animator;

    public OnboardingProgressView(Context context) {
        super(context);
        bounds = new RectF();
        progressPaint = new Paint();
        trackPaint = new Paint();
        progress = 0;
        animator = null;
        initPaints(context);
    }

    public OnboardingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new RectF();
        progressPaint = new Paint();
        trackPaint = new Paint();
        progress = 0;
        animator = null;
        initPaints(context);
    }

    public OnboardingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bounds = new RectF();
        progressPaint = new Paint();
        trackPaint = new Paint();
        progress = 0;
        animator = null;
        initPaints(context);
    }

    @RequiresApi(api = 21)
    public OnboardingProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bounds = new RectF();
        progressPaint = new Paint();
        trackPaint = new Paint();
        progress = 0;
        animator = null;
        initPaints(context);
    }

    private void initPaints(Context context) {
        final Resources resources = context.getResources();
        int accentColor;
        // The layout editor preview uses a fixed blue instead of resolving the theme's colorAccent
        // attribute; at run time the colour comes from that attribute.
        if (this.isInEditMode()) {
            accentColor = Color.BLUE;
        }
        else {
            accentColor = ViewUtils.getColorFromAttr(context, R.attr.colorAccent, Color.BLACK);
        }
        // Both paints share this thickness, and onMeasure rounds it up to the view's exact height,
        // so each stroke spans the view vertically.
        thickness = resources.getDimension(deezer.android.app.R.dimen.onboarding_progressview_thickness);
        progressPaint.setColor(accentColor);
        progressPaint.setStrokeWidth(thickness);
        // Only the progress line gets round caps, so its ends reach half the thickness past its
        // endpoints; the track keeps the default butt cap.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        trackPaint.setColor(ContextCompat.getColor(context, deezer.android.app.R.color.onboarding_progressbar_grey));
        trackPaint.setStrokeWidth(thickness);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        // Needed so onDraw is called for this plain View subclass.
        setWillNotDraw(false);
    }

    @FloatRange(from = 0.0, to = 1.0)
    private float getProgress() {
        return progress;
    }

    /**
     * Stores the value without clamping, because the FloatRange annotation only documents the
     * expected range; invalidate schedules onDraw so the bar follows each animation frame.
     */
    private void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        this.progress = progress;
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the vertical centre of the padded area. With the height forced to the thickness
        // and no vertical padding, a thickness of 6 gives top 0, bottom 6 and centre 3, so the
        // stroke fills the view.
        final float center = (bounds.top+bounds.bottom)/2f;
        canvas.drawLine(bounds.left, center,bounds.right,center,trackPaint);
        // At zero only the track is drawn. Otherwise the filled line ends at progress times
        // bounds.right; for example, progress 0.5 with a right bound of 200 ends it at x 100.
        if (progress > 0) {
            canvas.drawLine(bounds.left, center,progress*bounds.right,center,progressPaint);
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {        
        // The width follows the parent's spec. The height is always the thickness rounded up and
        // passed as EXACTLY, so layout_height has no effect; for example, 4.5 px becomes 5.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((int)Math.ceil(thickness),MeasureSpec.EXACTLY));
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The padded rect is computed here rather than in onDraw, so drawing allocates nothing; it
        // is the view size less all four paddings.
        bounds.set(getPaddingLeft(), getPaddingTop(), w-getPaddingRight(), h-getPaddingBottom());
    }
}
