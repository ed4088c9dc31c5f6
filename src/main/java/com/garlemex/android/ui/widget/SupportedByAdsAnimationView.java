/*
 * Plays a staged animation made of sprite sheets, and draws a star, a circular wedge and note
 * particles before the base class drawing. onAssetsLoading decides whether to use low-memory mode
 * and registers four sprite sheets. Callers then drive updateStage with a stage number and a
 * progress value: it selects the sheet and frame, and rebuilds the wedge and star shapes for the
 * current width. onLayout replays the last stage and progress, so the shapes follow size changes.
 * The fields playing, looping and currentFrame are inherited from the base class.
 */
package com.garlemex.android.ui.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.graphics.drawable.shapes.PathShape;
import android.support.annotation.MainThread;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.facebook.device.yearclass.YearClass;

import deezer.android.app.R;

import unnamed.DeviceUtils2;
import unnamed.ParticleSystem;
import unnamed.SpriteAnimationView;

public class SupportedByAdsAnimationView extends SpriteAnimationView {

    private ShapeDrawable innerArc;
    private ShapeDrawable outerArc;

    private boolean lowMemory;
    /**
     * Holds the note particles that onDraw adds while sheet index 3 is shown.
     */
    private ParticleSystem particles = new ParticleSystem();
    private Bitmap noteBitmap;

    public SupportedByAdsAnimationView(Context context) {
        super(context);
    }

    public SupportedByAdsAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportedByAdsAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SupportedByAdsAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    /**
     * ArcShape fills a pie slice that starts at 0 degrees, the three o'clock position, and sweeps
     * clockwise; a sweep of 360 gives a full disc and 0 gives nothing.
     */
    private static ShapeDrawable createArc(float sweep) {
        final ArcShape arcShape = new ArcShape(0, sweep);
        return new ShapeDrawable(arcShape);
    }

    /**
     * Builds a closed path of 20 vertices spaced 18 degrees apart, using radius at even vertices
     * and innerRadius at odd ones, centred at (radius, radius). With innerRadius at 0.8 of radius
     * this gives a ten-pointed star with shallow notches.
     */
    private static PathShape createStar(float radius, float innerRadius) {
        float angle = 0f;
        final int numPoints = 20;
        final float interval = (float) (Math.PI * 2 / numPoints);

        Path path = new Path();
        path.moveTo((float) (radius + Math.cos(0) * radius), (float) (radius + Math.sin(0) * radius));

        for (int i = 1; i < numPoints; i++) {
            float r = (i & 0x1) == 0x1 ? innerRadius : radius;

            angle = i * interval;
            path.lineTo((float) (radius + Math.cos(angle) * r), (float) (radius + Math.sin(angle) * r));

        }

        path.close();
        // PathShape scales the path from this 2·radius square to the drawable bounds, so bounds of
        // twice the radius draw it unscaled.
        return new PathShape(path, 2f * radius, 2f * radius);
    }

    @Override
    protected final void onAssetsLoading() {
        super.onAssetsLoading();

        // Low-memory mode is checked only when the context is an Activity; a device year class of
        // 2011 or earlier also turns it on.
        if (getContext() instanceof Activity) {
            lowMemory = DeviceUtils2.isLowMemoryDevice((Activity) getContext());
            if (YearClass.get(getContext()) <= 2011) {
                lowMemory = true;
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false, the note bitmap is decoded at its raw pixel size, with no density
        // scaling.
        options.inScaled = false;
        noteBitmap = BitmapFactory.decodeResource(getResources(), R.raw.particle_note, options);

        // Both branches register four sheets at indices 0 to 3. Low-memory mode maps the rounded
        // stage directly to an index, while in full mode updateStage selects indices 1 to 3. Only
        // the last sheet in full mode passes true.
        if (lowMemory) {
            addSpriteSheet(R.raw.supportedbyads_atlas_01_lowmem, R.raw.supportedbyads_atlas_01_lowmem_frames, false);
            addSpriteSheet(R.raw.supportedbyads_atlas_02_lowmem, R.raw.supportedbyads_atlas_02_lowmem_frames, false);
            addSpriteSheet(R.raw.supportedbyads_atlas_03_lowmem, R.raw.supportedbyads_atlas_03_lowmem_frames, false);
            addSpriteSheet(R.raw.supportedbyads_atlas_04_lowmem, R.raw.supportedbyads_atlas_04_lowmem_frames, false);
        } else {
            addSpriteSheet(R.raw.supportedbyads_atlas_02, R.raw.supportedbyads_atlas_02_frames, false);
            addSpriteSheet(R.raw.supportedbyads_atlas_03, R.raw.supportedbyads_atlas_03_frames, false);
            addSpriteSheet(R.raw.supportedbyads_atlas_04, R.raw.supportedbyads_atlas_04_frames, false);
            addSpriteSheet(R.raw.supportedbyads_atlas_05, R.raw.supportedbyads_atlas_05_frames, true);
        }
    }

    private int stage = 0;
    private float progress = 0f;

    /**
     * Field initializers run after the superclass constructor, so getContext is already available
     * here. updateStage reads indices 1, 2 and 3.
     */
    private int[] colors = new int[]{
            ContextCompat.getColor(getContext(), R.color.supported_by_ads_circle1),
            ContextCompat.getColor(getContext(), R.color.supported_by_ads_circle2),
            ContextCompat.getColor(getContext(), R.color.supported_by_ads_circle3),
            ContextCompat.getColor(getContext(), R.color.supported_by_ads_circle4)
    };

    public final void updateStage(int stage, float progress) {
        this.stage = stage;
        this.progress = progress;

        if (lowMemory) {
            // The sheet is chosen by rounding stage plus progress, with halves rounding down. For
            // example, stage 1 at progress 0.7 gives ceil(1.2) = 2, and the result is clamped to
            // 0..3. The scale is 1 at progress 0 and 1, and 0 at progress 0.5.
            float frame = (float) Math.ceil(stage + progress - 0.5);
            if (frame < 0) {
                frame = 0;
            }
            if (frame > 3) {
                frame = 3;
            }

            setSpriteSheetIndex((int) frame);
            setScale((float) (Math.abs(progress - 0.5) * 2.0));
        } else {

            // Entering stage 1 clears playing. Stages 0 and 1 scrub sheet stage + 1 to a frame
            // proportional to progress; for example, 21 frames at progress 0.5 gives frame 10.
            // Stage 2 starts looping sheet 3 from frame 0 once, while playing is false, and posts
            // a redraw after 16 ms.
            if (stage == 1 && playing) {
                playing = false;
            }
            if (stage < 2 && !playing) {
                setSpriteSheetIndex(stage + 1);
                setFrame((int) ((getFrameCount() - 1) * progress));
            } else if (stage == 2 && !playing) {
                setSpriteSheetIndex(stage + 1);
                playing = true;
                looping = true;
                currentFrame = 0;
                postInvalidateDelayed(16L);
            }
        }

        int centerX = getWidth() / 2;
        int centerY = getWidth() / 2;

        // Both values use the animation width, so the wedge bounds are square, at 1.08 times half
        // that width.
        final int animWidth = (int) (1.08f * getAnimationWidth() / 2);
        final int animHeight = (int) (1.08f * getAnimationWidth() / 2);
        // In stage 0 the wedge shrinks from 360 degrees at progress 0 to nothing at 0.5 (180 at
        // 0.25) and stays empty after that. In stage 1 it grows from 0 to a full disc over the
        // first half. Later stages show the full disc.
        if (stage == 0) {
            float sweep = 0;
            if (progress < 0.5) {
                sweep = 360 * (1 - progress * 2);
            }
            outerArc = createArc(sweep);
            outerArc.getPaint().setColor(colors[1]);
            outerArc.setBounds(centerX - animWidth / 2, centerY - animHeight / 2, centerX + animWidth / 2, centerY + animHeight / 2);
        } else if (stage == 1) {
            float sweep = 360;
            if (progress < 0.5) {
                sweep = 360 * progress * 2;
            }
            outerArc = createArc(sweep);
            outerArc.getPaint().setColor(colors[3]);
            outerArc.setBounds(centerX - animWidth / 2, centerY - animHeight / 2, centerX + animWidth / 2, centerY + animHeight / 2);
        } else {
            outerArc = createArc(360);
            outerArc.getPaint().setColor(colors[3]);
            outerArc.setBounds(centerX - animWidth / 2, centerY - animHeight / 2, centerX + animWidth / 2, centerY + animHeight / 2);
        }

        // The star grows with progress in stage 0, stays at (r - 2) / 2 in stage 1, and is removed
        // from stage 2 on. For example, r 100 at progress 0.5 gives size 25, so the bounds span 50
        // pixels around the centre, which matches the star path's own size.
        if (stage == 0) {
            int r = (int) (1.08f * getAnimationWidth() / 2);
            int size = (int) (r * progress) / 2;
            innerArc = new ShapeDrawable(createStar(size, size * 0.8f));
            innerArc.getPaint().setColor(colors[2]);
            innerArc.setBounds(centerX - size, centerY - size, centerX + size, centerY + size);
        } else if (stage == 1) {
            int r = (int) (1.08f * getAnimationWidth() / 2);
            int size = (r - 2) / 2;
            innerArc = new ShapeDrawable(createStar(size, size * 0.8f));
            innerArc.getPaint().setColor(colors[2]);
            innerArc.setBounds(centerX - size, centerY - size, centerX + size, centerY + size);
        } else {
            innerArc = null;
        }

        // No invalidate is issued here while playing is true; stage 2 posts its own delayed redraw
        // instead.
        if (!playing) {
            invalidate();
        }
    }

    @MainThread
    @Override
    protected void onDraw(Canvas canvas) {
        // Shapes and particles are drawn before super.onDraw, so whatever the base class draws
        // lands on top of them.
        if (innerArc != null) {
            innerArc.draw(canvas);
        }
        if (outerArc != null) {
            outerArc.draw(canvas);
        }


        // Particles exist only while sheet index 3 is shown, and a new note is added on every
        // frame index divisible by 15.
        if (getSpriteSheetIndex() == 3) {
            particles.draw(canvas);
            if (getCurrentFrameIndex() % 15 == 0) {
                // sign is pushed out of the range -0.33 to 0.33, so notes start at least a third
                // of the half-width left or right of centre; for example, 0.1 becomes 0.33. y
                // reaches up to a quarter of the animation width above the centre.
                float sign = (float) (Math.random() - 0.5);
                if (sign >= 0 && sign < 0.33f) {
                    sign = 0.33f;
                }
                if (sign <= 0 && sign > -0.33f) {
                    sign = -0.33f;
                }
                int x = (int) (getWidth() / 2 + sign * getAnimationWidth() / 2);
                int y = (int) (getWidth() / 2 - Math.random() / 2 * getAnimationWidth() / 2);
                particles.activeParticles.add(particles.new Particle(noteBitmap, x, y, getResources().getDisplayMetrics().density / 2, 30 * (float) (Math.random() - 0.5)));
            }
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Replays the stored stage and progress so the wedge and star bounds are recomputed from
        // the new width after each layout.
        updateStage(stage, progress);
    }
}
