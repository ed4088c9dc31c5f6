/*
 * A play button that setType either shows with the icon for a play, video or link native ad, or
 * hides for HIDDEN.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import deezer.android.app.R;

import unnamed.NativeAd.NativeAdType;

public class CircleNativeAdButton extends PlayButton {
    public CircleNativeAdButton(Context context) {
        super(context);
    }

    public CircleNativeAdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleNativeAdButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(NativeAdType type) {
        // type must not be null, since switching on a null enum throws NullPointerException; 8 is
        // View.GONE and 0 is View.VISIBLE.
        switch (type) {
            case HIDDEN: {
                this.setVisibility(8);
                break;
            }
            case PLAY: {
                this.setImageResource(R.drawable.card_ic_play);
                this.setVisibility(0);
                break;
            }
            case VIDEO: {
                this.setImageResource(R.drawable.native_ad_video);
                this.setVisibility(0);
                break;
            }
            case LINK: {
                this.setImageResource(R.drawable.native_ad_link);
                this.setVisibility(0);
            }
        }
    }
}
