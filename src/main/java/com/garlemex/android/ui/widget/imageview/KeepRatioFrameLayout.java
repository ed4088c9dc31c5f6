/*
 * FrameLayout that takes the width it is offered and forces its height to that width divided by an
 * aspect ratio read from XML, which defaults to 1, giving a square.
 */
package com.garlemex.android.ui.widget.imageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import deezer.android.app.R;

/**
 * {@link FrameLayout} whose height is its width divided by an aspect ratio.
 *
 */
public class KeepRatioFrameLayout extends FrameLayout {

  /**
   * Width divided by height; it stays 1 when there are no attributes or the attribute is absent.
   */
  private float aspectRatio = 1;

  public KeepRatioFrameLayout(final Context context) {
    this(context, null);
  }

  public KeepRatioFrameLayout(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KeepRatioFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);

    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs,
          R.styleable.KeepRatioFrameLayout, defStyle, 0);

      aspectRatio = a.getFloat(0, 1);

      a.recycle();
    }
  }

  /**
   * This constructor reads no attributes, so the ratio stays 1.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public KeepRatioFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr,
                              final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

    final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

    // Example: width 300 and ratio 1.5 give height 200, and the cast truncates any fraction. Only
    // the size of the incoming spec is used; its mode is ignored, and both dimensions are then
    // passed as EXACTLY.
    final int height = (int) (parentWidth / aspectRatio);

    final int newWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
    final int newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

    super.onMeasure(newWidthSpec, newHeightSpec);
  }
}
