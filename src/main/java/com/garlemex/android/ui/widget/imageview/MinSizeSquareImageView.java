/*
 * Image view that measures as a square, using whichever incoming spec, width or height, has the
 * smaller size.
 */
package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MinSizeSquareImageView extends AppCompatImageView {


  public MinSizeSquareImageView(Context context) {
    super(context);
  }

  public MinSizeSquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MinSizeSquareImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The whole chosen spec, mode included, is reused for both dimensions. Example: 200 wide and
    // 150 high passes the 150 spec twice, and a tie picks the width spec.
    int size = MeasureSpec.getSize(widthMeasureSpec) <= MeasureSpec.getSize(heightMeasureSpec) ?
        widthMeasureSpec : heightMeasureSpec;
    super.onMeasure(size, size);
  }

}
