/*
 * Text button with a play/pause compound drawable that implements ActionButtonView with a reveal
 * flash and with fading show and hide. reveal restarts a 300 ms animator that drives revealAlpha
 * from 0 to 0.9 and back to 0 through REVEAL_PROPERTY. Each step invalidates the view, and draw
 * then paints revealPath, a rounded rectangle rebuilt on every size change, in white at that alpha
 * over the normal drawing. show and hide fade the view alpha over 200 ms; they are guarded by the
 * hidden flag, which onVisibilityChanged keeps in step with the real visibility.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import com.garlemex.utils.ViewUtils;

import deezer.android.app.R;

import unnamed.ActionButtonView;
import unnamed.CancelAwareAnimatorListener;

public class ContentPagePlayButton extends AppCompatTextView implements ActionButtonView {
    /**
     * Lets ObjectAnimator read and write revealAlpha through the getter and setter, so every
     * animated value also triggers a redraw.
     */
    private static final Property<ContentPagePlayButton, Float> REVEAL_PROPERTY = new Property<ContentPagePlayButton, Float>(Float.class, "fade_reveal") {
        @Override
        public final Float get(ContentPagePlayButton o) {
            return o.getCurrentRevealAlpha();
        }

        @Override
        public final void set(ContentPagePlayButton o, Float v) {
            o.setCurrentRevealAlpha(v);
        }
    };
    /**
     * Empty until the first onSizeChanged, so nothing visible is painted before the view has a
     * size.
     */
    private final Path revealPath = new Path();
    private final Paint revealPaint;
    private Animator revealAnimator;
    /**
     * Ranges from 0 to 0.9 while animating; at 0, draw skips the overlay completely.
     */
    private float revealAlpha;
    private Drawable playDrawable;

    /**
     * Makes repeated hide or show calls return early instead of restarting a fade.
     */
    private boolean hidden = false;

    public ContentPagePlayButton(Context context) {
        this(context, null);
    }

    public ContentPagePlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentPagePlayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setPlayDrawable(R.drawable.state_play_pause);

        revealPaint = new Paint();
        revealPaint.setColor(Color.WHITE);
        revealPaint.setStyle(Paint.Style.FILL);
        revealPaint.setAntiAlias(true);
        // Three keyframes: the overlay rises from 0 to 0.9 and falls back to 0 within the 300 ms.
        revealAnimator = ObjectAnimator.ofFloat(this, REVEAL_PROPERTY, 0f, 0.9f, 0f);
        revealAnimator.setDuration(300);
        revealAnimator.setInterpolator(new FastOutSlowInInterpolator());
        revealAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                // nothing happens
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so reveal's cancel clears any
                // overlay still showing before the restart.
                setCurrentRevealAlpha(0);
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
                // nothing happens
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                // nothing happens
            }
        });
    }

    private void setPlayDrawable(@DrawableRes int drawable) {
        playDrawable = ContextCompat.getDrawable(getContext(), drawable);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, playDrawable, null, null, null);
    }


    @Override
    public final boolean isRevealSupported() {
        return true;
    }

    @Override
    public final void reveal() {
        // Cancelling first makes a reveal already in progress restart from the beginning instead
        // of being ignored.
        revealAnimator.cancel();
        revealAnimator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (revealAlpha > 0) {
            // Maps the 0 to 1 alpha onto the paint's 0 to 255 scale: 0.9 gives round(229.5) = 230.
            revealPaint.setAlpha(Math.round(revealAlpha * 255));
            // Drawn after super.draw, so the white overlay sits on top of the text and the
            // drawable.
            canvas.drawPath(revealPath, revealPaint);
        }
    }

    public float getCurrentRevealAlpha() {
        return revealAlpha;
    }

    public Drawable getDrawable() {
        return playDrawable;
    }

    @Override
    public int getSwipeRefreshOffset() {
        // Half of the dimension resource, for example 24 px for a 48 px dimension.
        return getContext().getResources().getDimensionPixelSize(R.dimen.content_page_playbutton_height) / 2;
    }

    @Override
    public View getView() {
        return this;
    }

    public void hide() {
        if (hidden) {
            return;
        }
        hidden = true;
        // Stops a running show fade so the two fades do not compete over alpha.
        animate().cancel();

        animate().alpha(0f).setDuration(200).setListener(new CancelAwareAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // If a show interrupts this fade, the view is not set to GONE after the fact.
                if (!super.cancelled) {
                    setVisibility(GONE);
                }
                super.onAnimationEnd(animation);
            }
        }).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The path is rebuilt for the new width and height with this corner radius, so the overlay
        // always matches the button's outline.
        int playButtonRadius =  getContext().getResources().getDimensionPixelSize(R.dimen.landing_page_rectangle_button_radius);
        ViewUtils.buildRoundRectPath(revealPath, w, h, playButtonRadius);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any hidden state marks the button hidden so show() will fade it in; becoming visible
        // clears the flag only when the button itself is visible and fully opaque.
        if (visibility != VISIBLE) {
            hidden = true;
        } else if (getVisibility() == VISIBLE && getAlpha() == 1f) {
            hidden = false;
        }
    }

    public void setCurrentRevealAlpha(float alpha) {
        revealAlpha = alpha;
        // Forces draw to run again so the new overlay alpha becomes visible.
        invalidate();
    }

    public void setImageLevel(int l) {
        // Changes the level of the same drawable that getDrawable returns and that is set as the
        // compound drawable.
        playDrawable.setLevel(l);
    }

    public void show() {
        // Returns early unless the button was hidden by hide or by a visibility change.
        if (!hidden) {
            return;
        }
        hidden = false;
        animate().cancel();

        animate().alpha(1f).setDuration(200).setListener(new CancelAwareAnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                // The view becomes VISIBLE when the fade starts, so the rise from the current
                // alpha (0 after a hide) can be seen.
                setVisibility(VISIBLE);
                super.onAnimationStart(animation);
            }
        }).start();
    }
}
