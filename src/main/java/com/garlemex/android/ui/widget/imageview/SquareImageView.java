/*
 * Image view that passes one incoming spec as both its width and height: the width spec by
 * default, or the height spec when the XML attribute is nonzero.
 */
package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import deezer.android.app.R;

/**
 * An ImageView that measures itself as a square, based on its width by default
 * or on its height otherwise.
 *
 */
public class SquareImageView extends AppCompatImageView {

  private boolean square = true;

  public SquareImageView(Context context) {
    this(context, null);
  }

  public SquareImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs,
          R.styleable.SquareImageView, defStyle, 0);

      // A value of 0, which is also the default, selects the width; any other integer selects the
      // height.
      square = a.getInt(0, 0) == 0;

      a.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The chosen spec, mode and size alike, is passed for both dimensions. For example, an exact
    // 120 px width spec is passed twice, giving a 120 by 120 request.
    final int spec = square ? widthMeasureSpec : heightMeasureSpec;
    super.onMeasure(spec, spec);
  }
}
