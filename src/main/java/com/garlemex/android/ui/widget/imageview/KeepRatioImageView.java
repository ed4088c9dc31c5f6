/*
 * Image view that takes the width it is offered and forces its height to that width divided by an
 * aspect ratio read from XML, which defaults to 1.
 */
package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import deezer.android.app.R;

/**
 * {@link AppCompatImageView} that keeps its ratio.
 *
 */
public class KeepRatioImageView extends AppCompatImageView {

  /**
   * Width divided by height; it stays 1 when there are no attributes or the attribute is absent.
   */
  private float aspectRatio = 1;

  public KeepRatioImageView(final Context context) {
    this(context, null);
  }

  public KeepRatioImageView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KeepRatioImageView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);

    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs,
          R.styleable.KeepRatioImageView, defStyle, 0);

      aspectRatio = a.getFloat(0, 1);

      a.recycle();
    }
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

    final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

    // Example: width 320 with ratio 1.6 gives height 200; the cast truncates fractions, and the
    // incoming spec's mode is dropped in favor of EXACTLY.
    final int height = (int) (parentWidth / aspectRatio);

    final int newWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
    final int newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

    super.onMeasure(newWidthSpec, newHeightSpec);
  }
}
