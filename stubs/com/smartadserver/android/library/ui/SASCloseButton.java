/*
 * Stand-in for Smart AdServer's close button (the ad SDK can't be had here): a button with the
 * word "Close", put at one of the ad's corners or edges (0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right, 4 top-center, 5 bottom-center, 6 center).
 */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class SASCloseButton extends Button {
    private static final int[] GRAVITIES = {
            Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
            Gravity.BOTTOM | Gravity.RIGHT, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.CENTER};

    public SASCloseButton(Context context) {
        super(context);
        setText("Close");
        setCloseButtonPosition(1);
    }

    public void setCloseButtonPosition(int position) {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, GRAVITIES[position]));
    }
}
