/*
 * Stand-in for Facebook Audience Network's ad choices view (the ad SDK can't be had here): the
 * view, over a native ad, that leads to what the ad is; a click on it is not the ad's click.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class b extends TextView {
    public b(Context context) {
        super(context);
        setText("AdChoices");
    }
}
