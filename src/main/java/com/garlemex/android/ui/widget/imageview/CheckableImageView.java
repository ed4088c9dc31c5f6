/*
 * Image view that adds a checkable or checked drawable state and, when a tint color state list is
 * given in XML, tints its image with the color that matches its current drawable state. Setting
 * checked or checkable, or toggling, stores the flag and calls refreshDrawableState. The state
 * array is then rebuilt in onCreateDrawableState, which also reapplies the color filter there.
 */
package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

import deezer.android.app.R;

public class CheckableImageView extends AppCompatImageView implements Checkable {

  /**
   * Merged only when the view is checked and not checkable.
   */
  private static final int[] checkedStateSet = {
      android.R.attr.state_checked
  };

  private static final int[] uncheckedStateSet = {
      android.R.attr.state_checkable
  };

  private boolean checked = false;

  private boolean checkable = false;
  
  /**
   * Read from the first attribute of the view's styleable; it stays null when that attribute is
   * absent, and then no color filter is set.
   */
  private ColorStateList tintStateList;

  public CheckableImageView(Context context) {
    super(context);
    initAttributes(context, null, 0);
  }

  public CheckableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs, 0);
  }

  public CheckableImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(context, attrs, defStyle);
  }

  private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
    if (attrs != null) {
      final TypedArray a = context.getTheme()
              .obtainStyledAttributes(attrs, R.styleable.CheckableImageView, defStyle, 0);
      if (a.hasValue(0)) {
        tintStateList = a.getColorStateList(0);
      }
      a.recycle();
    }
  }

  public boolean isChecked() {
    return checked;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    final int[] drawableState;

    // Only reserve an extra state slot when a custom state is in use.
    if (checkable || checked) {
      drawableState = super.onCreateDrawableState(extraSpace + 1);


      // Checkable takes precedence: when both flags are true, only state_checkable is merged and
      // the checked state is not added.
      if (checkable) {
        mergeDrawableStates(drawableState, uncheckedStateSet);
      } else if (checked) {
        mergeDrawableStates(drawableState, checkedStateSet);
      }

    } else {
      drawableState = super.onCreateDrawableState(extraSpace);
    }

    // The color is picked against the full state array. A state with no matching entry yields
    // transparent, and with SRC_ATOP a transparent source leaves the image pixels unchanged.
    if (tintStateList != null) {
      setColorFilter(tintStateList.getColorForState(drawableState, Color.TRANSPARENT), PorterDuff.Mode.SRC_ATOP);
    }

    return drawableState;
  }

  public void setCheckable(boolean checkable) {

    // Returning early on an unchanged value avoids a needless drawable state rebuild.
    if (checkable == this.checkable) {
      return;
    }
    this.checkable = checkable;
    refreshDrawableState();
  }

  @Override
  public void setChecked(boolean checked) {

    if (checked == this.checked) {
      return;
    }
    this.checked = checked;
    refreshDrawableState();
  }

  @Override
  public void toggle() {
    // Unlike setChecked, toggle always refreshes, since the flag always changes.
    this.checked = !checked;
    refreshDrawableState();
  }

}
