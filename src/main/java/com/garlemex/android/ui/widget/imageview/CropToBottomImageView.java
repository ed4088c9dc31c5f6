package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An {@link ImageView} that scales its content image to the width of the view,
 * and translates it so that the bottom of the image is aligned with the bottom of the view.
 *
 */
public class CropToBottomImageView extends AppCompatImageView {

  public CropToBottomImageView(Context context) {
    super(context);
    setScaleType(ScaleType.MATRIX);
  }

  public CropToBottomImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    setScaleType(ScaleType.MATRIX);
  }

  public CropToBottomImageView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    setScaleType(ScaleType.MATRIX);
  }

  @Override
  protected boolean setFrame(int l, int t, int r, int b) {
    // The image is scaled to the view width and shifted down by the spare height. Example: a
    // 200x100 view with a 100x100 drawable gives ratio 2, a scaled height of 200, and a shift of
    // -100, so only the bottom half shows.
    final float w = r - l, h = b - t;
    // Without a drawable there is nothing to scale, so the matrix is left as it is.
    if (getDrawable() == null) {
      return super.setFrame(l, t, r, b);
    }
    final float drawableWidth = getDrawable().getIntrinsicWidth();
    final float drawableHeight = getDrawable().getIntrinsicHeight();
    final float widthRatio = w / drawableWidth;
    // A copy is edited, because setImageMatrix must receive a changed matrix for the change to
    // apply.
    final Matrix imageMatrix = new Matrix(getImageMatrix());
    // setScale replaces any previous scale and translation, so repeated layouts do not add up.
    imageMatrix.setScale(widthRatio, widthRatio, 0, 0);
    imageMatrix.postTranslate(0, h - widthRatio * drawableHeight);
    setImageMatrix(imageMatrix);
    return super.setFrame(l, t, r, b);
  }


}
