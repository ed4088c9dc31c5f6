/*
 * Shows a centred image that spins without end over a layout that swallows every touch, so views
 * below it cannot be tapped while it is shown. init builds the image view and the animation once;
 * the bitmap is applied later on the UI thread through post and sized by screen density. The spin
 * starts 100 ms after the view is attached to a window and is cancelled and reset when it is
 * detached.
 */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.smartadserver.android.library.res.SASBitmapResources;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Class for a rotating image loader which can be displayed over an ad view.
 */
public class SASRotatingImageLoader extends RelativeLayout {

    private ImageView mLoaderImage;
    private RotateAnimation mRotateAnimation;

    public SASRotatingImageLoader(Context context) {
        // Passing null makes the other constructor fall back to the default loader icon; this form
        // then fills its parent.
        this(context, null);
        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }

    public SASRotatingImageLoader(Context context, Bitmap imageBitmap) {
        super(context);

        init();

        if (imageBitmap == null) {
            imageBitmap = SASBitmapResources.LOADER_ICON;
        }
        setLoaderBitmap(imageBitmap);

        setFocusable(true);
        setFocusableInTouchMode(true);

        setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch event, which blocks input to whatever lies
                // behind the loader.
                return true;
            }
        });
    }

    /**
     * default initialization
     */
    private void init() {
        mLoaderImage = new ImageView(getContext());
        addView(mLoaderImage);

        // Turns 0 to 90 degrees about the image centre and restarts from 0 on each repeat, so the
        // image appears to step a quarter turn every 650 ms.
        mRotateAnimation = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mRotateAnimation.setDuration(650);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The delay runs on a Timer thread, so the start is posted back to the UI thread;
        // cancelling the timer after that single run ends its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                post(new Runnable() {
                    public void run() {
                        mLoaderImage.startAnimation(mRotateAnimation);
                        timer.cancel();
                    }
                });
            }
        }, 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRotateAnimation.cancel();
        mRotateAnimation.reset();
    }

    /**
     * Sets the image to display in the center of the loader, and adjust its size depending on screen density.
     *
     * @param bitmap the image bitmap
     */
    public void setLoaderBitmap(final Bitmap bitmap) {

        // Posted so the image and its layout params are set on the UI thread; bitmap must be
        // non-null because its width and height are read.
        post(new Runnable() {

            public void run() {
                mLoaderImage.setImageBitmap(bitmap);
                // At density 1.5 the factor is 1 and the bitmap keeps its pixel size; at density
                // 3.0 the factor is 2, so a 40x40 bitmap becomes 80x80 with a 14 px margin.
                float factor = (getResources().getDisplayMetrics().density / 1.5f);
                LayoutParams layoutParams = new LayoutParams(Math.round(bitmap.getWidth() * factor), Math.round(bitmap.getHeight() * factor));
                int margin = (int) Math.round(7 * factor);
                layoutParams.setMargins(margin, margin, margin, margin);
                layoutParams.addRule(CENTER_IN_PARENT);
                mLoaderImage.setLayoutParams(layoutParams);
            }
        });
    }
}
