/*
 * RelativeLayout that takes the width it is offered and forces its height to that width divided by
 * an aspect ratio read from XML, which defaults to 1.
 */
package com.garlemex.android.ui.widget.imageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import deezer.android.app.R;

/**
 * Similar to {@link KeepRatioFrameLayout}, but extends a {@link RelativeLayout} instead.
 *
 */
public class KeepRatioRelativeLayout extends RelativeLayout {

  /**
   * Width divided by height; it stays 1 when there are no attributes or the attribute is absent.
   */
  private float aspectRatio = 1;

  public KeepRatioRelativeLayout(final Context context) {
    this(context, null);
  }

  public KeepRatioRelativeLayout(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KeepRatioRelativeLayout(final Context context,
                                 final AttributeSet attrs,
                                 final int defStyle) {
    super(context, attrs, defStyle);

    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs,
          R.styleable.KeepRatioRelativeLayout, defStyle, 0);

      aspectRatio = a.getFloat(0, 1);

      a.recycle();
    }
  }

  /**
   * This constructor reads no attributes, so the ratio stays 1 whatever the XML says.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public KeepRatioRelativeLayout(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr,
                                 int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

    final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

    // Example: width 400 with ratio 0.5 gives height 800, taller than wide. The cast truncates
    // fractions, and both specs are remade as EXACTLY, so the children are measured inside that
    // fixed box.
    final int height = (int) (parentWidth / aspectRatio);

    final int newWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
    final int newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

    super.onMeasure(newWidthSpec, newHeightSpec);
  }
}
