/*
 * Drawable for an onboarding like or dislike button that stacks a background, a blurred circle, a
 * scalable icon and an optional line of text, and animates them together. createAnimator builds
 * one AnimatorSet that fades the blurred circle in and then out, bounces the icon's scale and,
 * when text is set, slides and fades the text. Every child animator reports its updates to this
 * drawable, which invalidates itself. The animated values live in fields that draw reads.
 * onBoundsChange lays out the inner drawables and measures the text, so text set after bounds are
 * applied needs measureText before it is positioned correctly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Property;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import deezer.android.app.R;

/**
 * It listens to its own animators, so each animation frame triggers a redraw.
 */
public final class LikeDislikeButtonDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {


    // ------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------

    private static final Property<LikeDislikeButtonDrawable, Float> iconScaleProperty =
            new Property<LikeDislikeButtonDrawable, Float>(Float.class, "iconScale") {
                @Override
                public Float get(final LikeDislikeButtonDrawable drawable) {
                    return drawable.iconScale;
                }

                @Override
                public void set(final LikeDislikeButtonDrawable drawable, final Float value) {
                    drawable.iconScale = value;
                }
            };

    /**
     * The animated alpha is stored only in the blurred circle itself; get reads it back through
     * DrawableCompat.
     */
    private static final Property<LikeDislikeButtonDrawable, Integer> blurredAlphaProperty =
            new Property<LikeDislikeButtonDrawable, Integer>(Integer.class, "blurredCircleAlpha") {
                @IntRange(from = 0, to = 255)
                @Override
                public Integer get(final LikeDislikeButtonDrawable object) {
                    return DrawableCompat.getAlpha(object.blurredCircle);
                }

                @Override
                public void set(final LikeDislikeButtonDrawable object, @IntRange(from = 0, to = 255) final Integer value) {
                    object.setBlurredCircleAlpha(value);
                }
            };

    /**
     * textPosition runs from 1 down to 0 and scales the text's vertical offset in draw.
     */
    private static final Property<LikeDislikeButtonDrawable, Float> textPositionProperty =
            new Property<LikeDislikeButtonDrawable, Float>(Float.class, "textPosition") {
                @Override
                public Float get(final LikeDislikeButtonDrawable object) {
                    return object.textPosition;
                }

                @Override
                public void set(final LikeDislikeButtonDrawable object, final Float value) {
                    object.textPosition = value;
                }
            };

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------

    public LikeDislikeButtonDrawable(@NonNull final Context context, @DrawableRes final int iconResId,
                                     @ColorRes final int mainColorRes,
                                     @DrawableRes final int backgroundResId) {
        super();
        // The main color is shared by the blurred circle and the text.
        final int mainColor = ContextCompat.getColor(context, mainColorRes);
        final int paddingPx = context.getResources().getDimensionPixelSize(
                R.dimen.onboarding_artist_like_dislike_button_padding);
        final int textSize = context.getResources().getDimensionPixelSize(
                R.dimen.onboarding_artist_like_dislike_button_text_size);
        final int strokeWidth = context.getResources().getDimensionPixelSize(
                R.dimen.onboarding_artist_like_dislike_button_stroke_width);
        final int blurRadius = context.getResources().getDimensionPixelSize(
                R.dimen.onboarding_artist_like_dislike_button_blur_radius);
        this.iconDrawable = ContextCompat.getDrawable(context, iconResId);
        this.backgroundDrawable = ContextCompat.getDrawable(context, backgroundResId);
        // The circle receives half the padding by integer division: a 24 px padding gives 12, and
        // 25 also gives 12.
        this.blurredCircle = new BlurredCircleDrawable(mainColor, paddingPx / 2, strokeWidth, blurRadius);
        this.textPaint = new TextPaint();
        this.textPaint.setColor(mainColor);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // The text starts fully transparent; only the text animation raises its alpha.
        this.textPaint.setAlpha(0);
        this.iconPadding = paddingPx;
        // The blurred circle also starts invisible, so at rest only the background and the icon
        // show.
        setBlurredCircleAlpha(0);
    }


    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    private final Drawable iconDrawable;
    private final Drawable backgroundDrawable;
    private final Drawable blurredCircle;
    private final Paint textPaint;
    /**
     * Inset applied on every side of the background and the icon, and used as the text's right
     * margin.
     */
    private final int iconPadding;
    /**
     * Reused by measureText to hold the text's pixel bounds, which draw uses for placement.
     */
    private final Rect textBounds = new Rect();

    /**
     * Animated between 1 and 1.30f
     */
    private float iconScale = 1f;

    /**
     * Animated between 1 and 0
     */
    private float textPosition = 1f;
    /**
     * Public and mutable; changing it after bounds are set needs measureText before draw places it
     * correctly.
     */
    public String text;
    /**
     * The last set built by createAnimator, kept so a later call or cancelAnimation can stop it.
     */
    private AnimatorSet animatorSet;


    // ------------------------------------------------------------------------
    // Private methods
    // ------------------------------------------------------------------------


    private void setBlurredCircleAlpha(@IntRange(from = 0, to = 255) final int value) {
        blurredCircle.setAlpha(value);
    }

    private boolean hasText() {
        return !TextUtils.isEmpty(text);
    }


    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    public void measureText() {
        if (hasText()) {
            // Null or empty text leaves textBounds unchanged, and draw skips the text in that
            // case.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
        }
    }

    public Animator createAnimator() {
        // A running previous set is stopped first; its listeners are removed before cancel so none
        // of them gets the cancel or end callbacks.
        final boolean isAnimating = this.animatorSet != null && this.animatorSet.isRunning();
        if (isAnimating) {
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
        }

        final ObjectAnimator appear = ObjectAnimator
                .ofInt(this, blurredAlphaProperty, 0, 255)
                .setDuration(300);

        // Each animator has this drawable as its update listener, because the iconScale and
        // textPosition setters only store values and never invalidate.
        appear.addUpdateListener(this);

        final ObjectAnimator disappear = ObjectAnimator
                .ofInt(this, blurredAlphaProperty, 255, 0)
                .setDuration(300);

        disappear.addUpdateListener(this);


        final AnimatorSet blurAnimatorSet = new AnimatorSet();
        // The fade-in takes 300 ms and the fade-out another 300 ms, so the blur lasts 600 ms in
        // all.
        blurAnimatorSet.play(disappear).after(appear); // blur appear -> disappear

        final ObjectAnimator scaleUp = ObjectAnimator
                .ofFloat(this, iconScaleProperty, 1, 1.30f)
                .setDuration(150);

        scaleUp.addUpdateListener(this);
        // The icon takes 150 ms to decelerate up to 1.3x, then 500 ms to bounce back down, 650 ms
        // in all.
        scaleUp.setInterpolator(new DecelerateInterpolator());


        final ObjectAnimator scaleDown = ObjectAnimator
                .ofFloat(this, iconScaleProperty, 1.30f, 1)
                .setDuration(500);

        scaleDown.addUpdateListener(this);
        scaleDown.setInterpolator(new BounceInterpolator());

        final AnimatorSet iconAnimatorSet = new AnimatorSet();
        iconAnimatorSet.play(scaleDown).after(scaleUp); // like scale up -> down

        this.animatorSet = new AnimatorSet();

        // The blur and icon sets start together; the text set joins them below when there is text.
        AnimatorSet.Builder animSetBuilder = this.animatorSet.play(blurAnimatorSet).with(iconAnimatorSet); // play blur and scaling at the same time

        // Without text, no text animators are built and the text paint keeps its current alpha.
        if (hasText()) { // Add text animation
            final ObjectAnimator textSlideUp = ObjectAnimator
                    .ofFloat(this, textPositionProperty, 1f, 0)
                    .setDuration(150);

            textSlideUp.addUpdateListener(this);

            // The paint's alpha is targeted by property name, so ObjectAnimator calls TextPaint's
            // setAlpha on each frame.
            final ObjectAnimator textAppear = ObjectAnimator
                    .ofInt(textPaint, "alpha", 0, 255)
                    .setDuration(150);

            textAppear.addUpdateListener(this);

            final ObjectAnimator textDisappear = ObjectAnimator
                    .ofInt(textPaint, "alpha", 255, 0)
                    .setDuration(200);

            textDisappear.addUpdateListener(this);

            final AnimatorSet textAnimatorSet = new AnimatorSet();
            // The text fades in while sliding up over 150 ms. The fade-out is set to start 500 ms
            // after the set begins and lasts 200 ms, ending at 700 ms.
            textAnimatorSet.play(textAppear).with(textSlideUp);
            textAnimatorSet.play(textDisappear).after(500);


            animSetBuilder.with(textAnimatorSet);
        }

        // The set is returned unstarted, so the caller starts it.
        return this.animatorSet;
    }

    public void cancelAnimation() {
        if (this.animatorSet != null) {
            // The listeners are removed first so that cancelling notifies none of them.
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
            this.animatorSet.end();
        }
    }


    // ------------------------------------------------------------------------
    // Overridden methods
    // ------------------------------------------------------------------------

    @Override
    public void draw(final Canvas canvas) {
        // Paint order is background, blurred circle, scaled icon and then text, so each later
        // layer covers the earlier ones.
        this.backgroundDrawable.draw(canvas);
        this.blurredCircle.draw(canvas);

        final int width = iconDrawable.getBounds().width();
        final int height = iconDrawable.getBounds().height();
        canvas.save();
        canvas.scale(iconScale, iconScale);
        // dx and dy shift the icon back by half its growth: at width 100 and scale 1.3, dx = -(130
        // - 100) / 2 = -15.
        final float dx = -(width * iconScale - width) / 2f;
        final float dy = -(height * iconScale - height) / 2f;
        canvas.translate(dx, dy);
        this.iconDrawable.draw(canvas);
        // restore undoes the scale and the translation, so the text is drawn unscaled.
        canvas.restore();

        if (hasText()) {
            // The text is right-aligned inside the padding: on a 200 px canvas with 60 px of text
            // and 12 px of padding, x = 128.
            final int x = canvas.getWidth() - textBounds.width() - iconPadding;
            // height / 2 is integer division. With an icon height of 100 and a text height of 20,
            // y goes from 70 at textPosition 1 to 20 at 0, so the text rises as it animates.
            final float y = (height / 2) * textPosition + textBounds.height();
            canvas.drawText(text, x, y, this.textPaint);
        }
    }

    @Override
    public void setAlpha(final int alpha) {
        // Not supported
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        // Not supported
    }

    @Override
    public int getOpacity() {
        // Declared translucent whatever the alpha of the layers.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Being stateful means setState is called, and it is forwarded to the child drawables.
        return true;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        invalidateSelf();
    }


    @Override
    protected void onBoundsChange(final Rect bounds) {
        // The background and the icon are inset by the padding on every side, while the blurred
        // circle fills the full bounds: bounds 0..120 with a padding of 12 give 12..108.
        this.backgroundDrawable
                .setBounds(bounds.left + iconPadding, bounds.top + iconPadding,
                        bounds.right - iconPadding,
                        bounds.bottom - iconPadding);
        this.iconDrawable.setBounds(bounds.left + iconPadding, bounds.top + iconPadding, bounds.right - iconPadding,
                bounds.bottom - iconPadding);
        this.blurredCircle.setBounds(bounds);
        // The text is measured again on every bounds change.
        measureText();
        super.onBoundsChange(bounds);
    }

    @Override
    public boolean setState(final int[] state) {
        // The non-short-circuit | makes every child receive the state, even after an earlier one
        // reports a change.
        final boolean drawableStateChanged = iconDrawable.setState(state) | backgroundDrawable.setState(state) |
                blurredCircle
                        .setState(state);

        if (drawableStateChanged) {
            invalidateSelf();
        }

        // Returns the superclass result, not whether a child changed.
        return super.setState(state);
    }
}
