/*
 * Draws a translucent dark disc holding two stacked images: a fixed background icon and an arrow
 * that setAngle turns. Both images fill the layout and are centred, so the arrow rotates about the
 * same centre as the background.
 */
package com.smartadserver.android.library.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.smartadserver.android.library.res.SASBitmapResources;

/**
 * Rotating wheel showing current camera orientation and allowing to reset it to its default position.
 */
public class SASVideo360ResetButton extends RelativeLayout {

    private ImageView mBackgroundIcon = new ImageView(getContext());
    private ImageView mArrowButton;

    @SuppressLint("NewApi")
    public SASVideo360ResetButton(Context context) {
        super(context);

        mBackgroundIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        mArrowButton = new ImageView(getContext());
        mArrowButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Bitmap bmImg = SASBitmapResources.NATIVE_VIDEO_360_ICON_BACKGROUND;
        Drawable icon = new BitmapDrawable(getResources(), bmImg);
        mBackgroundIcon.setImageDrawable(icon);

        Bitmap bmImg2 = SASBitmapResources.NATIVE_VIDEO_360_ICON_ARROW;
        Drawable icon2 = new BitmapDrawable(getResources(), bmImg2);
        mArrowButton.setImageDrawable(icon2);

        ShapeDrawable ovalShape = new ShapeDrawable(new OvalShape());
        // The leading 66 is the alpha byte, 102 of 255, so the disc is about 40 percent opaque
        // black.
        ovalShape.getPaint().setColor(Color.parseColor("#66000000"));
        ovalShape.getPaint().setStyle(Paint.Style.FILL);
        ovalShape.getPaint().setAntiAlias(true);

        // setBackground exists from API 16; older platforms take the equivalent
        // setBackgroundDrawable call, hence the NewApi suppression.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(ovalShape);
        } else {
            setBackgroundDrawable(ovalShape);
        }

        LayoutParams fullScreenLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullScreenLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        addView(mBackgroundIcon, fullScreenLp);
        // Added after the background so the arrow is drawn on top of it.
        addView(mArrowButton, fullScreenLp);
    }

    public void setAngle(final float angle) {
        // Posted so the rotation is applied on the UI thread whatever thread calls setAngle; the
        // angle is in degrees about the view's pivot, its centre by default.
        post(new Runnable() {

            public void run() {
                mArrowButton.setRotation(angle);
            }
        });
    }
}
