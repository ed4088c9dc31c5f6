package com.garlemex.android.ui.widget.player;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import deezer.android.app.R;

import unnamed.PlayerController;

/**
 * Image view that draws a circular countdown: a fixed background ring, plus a white arc whose
 * sweep follows mPhase from 0 (empty) to 1 (full circle).
 */
public class LyricsGetReadyView
    extends AppCompatImageView
{
    public static final String TAG = LyricsGetReadyView.class.getSimpleName();

    private float mCentreX = 0;
    private float mCentreY = 0;
    private float mRadius  = 0;

    private float                   mCircleOffset;
    private int                     mBackgroundCircleColor;

    private Paint                   mPaint;
    private RectF                   mCircleBounds;

    public float                    mPhase      = 0.0f;
    public boolean                  mShouldAnimate;
    public long                     mMaxTime;
    private ObjectAnimator          mPhaseAnimation;

    public LyricsGetReadyView(final Context lContext) {
        super(lContext);
        init(lContext);
    }

    public LyricsGetReadyView(final Context lContext, final AttributeSet attrs) {
        super(lContext, attrs);
        init(lContext);
    }

    public LyricsGetReadyView(final Context lContext, final AttributeSet attrs, final int defStyleAttr) {
        super(lContext, attrs, defStyleAttr);
        init(lContext);
    }

    private void init(final Context lContext) {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        final Resources lResources = lContext.getResources();
        mPaint.setStrokeWidth(lResources.getDimensionPixelSize(R.dimen.player_lyrics_get_ready_circle_stroke_width));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        mCircleOffset = lResources.getDimension(R.dimen.player_lyrics_get_ready_circle_offset);

        mBackgroundCircleColor = ContextCompat.getColor(lContext, R.color.player_lyrics_background_circle);

    }

    /**
     * Cancel the current animation, if there is one running.
     */
    @TargetApi(11)
    public final void cancelAnimation() {

        if (mPhaseAnimation != null && mPhaseAnimation.isRunning()) {
            mPhaseAnimation.cancel();
        }
    }

    /**
     * Start an animation right from current position (mPhase) and going to "1".
     * 1 is a full circle, so 0=0% and 1=100%
     *
     * @param pDuration duration of the animation in ms; if not positive the phase is set to 1 at once
     */

    public final void startAnimation(final long pDuration) {
        if (mPhaseAnimation != null && mPhaseAnimation.isRunning()) {
            mPhaseAnimation.cancel();
        }
        // A zero or negative duration, meaning no time is left, fills the ring at once and creates
        // no animator.
        if (pDuration <= 0) {
            this.setPhase(1);
        }
        else {

            // ObjectAnimator finds setPhase/getPhase by reflection from the name "phase", so
            // renaming those methods stops the animation. It starts from the current mPhase, so a
            // restart continues from where the arc is instead of jumping back.
            mPhaseAnimation = ObjectAnimator.ofFloat(this, "phase", mPhase, 1).setDuration(pDuration);
            mPhaseAnimation.setInterpolator(new LinearInterpolator());
            mPhaseAnimation.start();
        }
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        super.draw(canvas);

        // Geometry is computed on the first draw where the view has a positive size, then cached.
        // Once all values are positive it is never recomputed.
        if (mCentreX > 0 && mCentreY > 0 && mRadius > 0 && mCircleBounds != null) {
            // We just calculate it once
        }
        else {
            mCentreX = this.getWidth() / 2;
            mCentreY = this.getHeight() / 2;
            // The radius comes from the width only, inset by mCircleOffset. For example, width 100
            // and offset 4 give centre 50, radius 46 and bounds 4..96.
            mRadius = this.getWidth() / 2 - mCircleOffset;

            final float x1 = mCentreX - mRadius;
            final float y1 = mCentreY - mRadius;
            final float x2 = mCentreX + mRadius;
            final float y2 = mCentreY + mRadius;

            mCircleBounds = new RectF(x1, y1, x2, y2);

        }

        // First we draw the bg phase and it won't move over time
        mPaint.setColor(mBackgroundCircleColor);
        canvas.drawCircle(mCentreX, mCentreY, mRadius, mPaint);

        // We then draw the progress arc and it will move over time
        mPaint.setColor(Color.WHITE);
        // In canvas angles 270° is the top of the circle, and the sweep runs clockwise. For
        // example, phase 0.25 draws a 90° arc.
        canvas.drawArc(mCircleBounds, 270.0f, mPhase * 360.0f, false, mPaint);

    }


    /**
     * Get or Set the current phase [0,1]
     * Need to be used as the Object Property to invoke the animation by ObjectAnimator
     */
    public float getPhase() {
        return mPhase;
    }

    public void setMaxTime(final long lMaxTime) {
        mMaxTime = lMaxTime;
    }

    public void setPhase(final float pPhase) {
        mPhase = pPhase;
        // Redraws on every animator frame, since the arc is drawn from mPhase in draw().
        this.invalidate();
    }

    /**
     * Stores the flag and, unless the player is already past the max time,
     * animates from 0 over the remaining time.
     *
     * @param pShouldAnimate true or false
     */
    public void setShouldAnimateAndCheckTime(final boolean pShouldAnimate) {
        mShouldAnimate = pShouldAnimate;
        final PlayerController playerController = PlayerController.getInstance();
        final int             currentTimeMs     = playerController.getCurrentTimeMs();
        // When the player is already past mMaxTime, the phase is left unchanged and no animation
        // starts.
        if (currentTimeMs > mMaxTime) {
            // do not try to animate further than possible
            return;
        }

        // Initialize phase
        mPhase = 0;

        // The remaining time becomes the duration. For example, max 5000 and current 3200 animate
        // from 0 to 1 over 1800 ms. Equal times give 0, which fills the ring at once.
        startAnimation(mMaxTime - currentTimeMs);
    }

}
