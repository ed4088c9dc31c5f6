/*
 * Image view with rounded corners whose images come from Glide through the target returned by
 * getGlideTarget. That target wraps each loaded bitmap in a RoundedBitmapDrawable, scaling the
 * corner radius from view pixels to bitmap pixels. It fades the image in when the view had no
 * drawable, or had one whose bitmap was recycled. The radius comes from XML and is 0 when the view
 * is built in code.
 */
package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import deezer.android.app.R;

public class RoundedImageView extends AppCompatImageView {

  /** Size of the rounded corners. */
  private float cornerRadius;

  /**
   * Created in every constructor, after the radius is read, so getGlideTarget never returns null.
   */
  @NonNull
  private RoundedBitmapTarget glideTarget;

  public RoundedImageView(final Context context) {
    super(context);
    glideTarget = new RoundedBitmapTarget(this);
  }

  public RoundedImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public RoundedImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  private void readAttributes(final Context context, final AttributeSet attrs) {

        /* read attributes */
    final TypedArray ta = context.obtainStyledAttributes(attrs,
        R.styleable.RoundedImageView, 0, 0);
    try {
      // Stored in pixels as resolved by getDimension; the default of 0 gives square corners.
      cornerRadius = ta.getDimension(0, 0);
    } finally {
      ta.recycle();
    }

    glideTarget = new RoundedBitmapTarget(this);
  }

  @NonNull
  public BitmapImageViewTarget getGlideTarget() {
    return glideTarget;
  }

  /**
   * Inner, not static, so it reads the outer view's cornerRadius and width each time it builds a
   * drawable.
   */
  final class RoundedBitmapTarget extends BitmapImageViewTarget {

    private final int animationDuration;

    public RoundedBitmapTarget(ImageView view) {
      super(view);
      // Read once per target from the platform's short animation duration, in milliseconds.
      animationDuration = getResources().getInteger(
          android.R.integer.config_shortAnimTime
      );
    }

    @Override
    public final void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
      final Drawable previousDrawable = view.getDrawable();
      // The fade runs only for a first image or after the old bitmap was recycled; otherwise the
      // new bitmap replaces the old one directly through setResource.
      if (previousDrawable == null ||
          (previousDrawable instanceof BitmapDrawable &&
              ((BitmapDrawable) previousDrawable).getBitmap().isRecycled())
          ) {
        final RoundedBitmapDrawable drawable = createRoundedDrawable(bitmap);
        final Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(animationDuration);
        // Set on the same view the target wraps, before the drawable is swapped, so the new image
        // starts fully transparent.
        RoundedImageView.this.setAnimation(alphaAnimation);
        view.setImageDrawable(drawable);
      } else {
        setResource(bitmap);
      }
    }

    @Override
    protected final void setResource(final Bitmap resource) {
      final RoundedBitmapDrawable drawable = createRoundedDrawable(resource);
      view.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(final Drawable placeholder) {
      super.onLoadCleared(placeholder);
      // Shows Glide's placeholder, which may be null, after the base class has handled the clear.
      view.setImageDrawable(placeholder);
    }

    private RoundedBitmapDrawable createRoundedDrawable(final Bitmap bitmap) {
      final RoundedBitmapDrawable drawable =
          RoundedBitmapDrawableFactory.create(getResources(), bitmap);
      drawable.setBounds(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
      // The radius is in view pixels but the drawable draws at bitmap size, so it is scaled by
      // bitmap width over view width. For example, radius 16 with a 400 px bitmap in a 200 px view
      // becomes 32.
      drawable.setCornerRadius(cornerRadius * bitmap.getWidth() / getWidth());
      drawable.setAntiAlias(true);
      return drawable;
    }

  }

}
