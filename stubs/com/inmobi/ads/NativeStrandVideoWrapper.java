/*
 * Stand-in for InMobi's native video frame (the ad SDK can't be had here): a frame around the ad's
 * video view.
 */
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

class NativeStrandVideoWrapper extends FrameLayout {
    private final NativeStrandVideoView videoView;

    NativeStrandVideoWrapper(Context context) {
        super(context);
        this.videoView = new NativeStrandVideoView(context);
        addView(this.videoView);
    }

    NativeStrandVideoView getVideoView() {
        return this.videoView;
    }
}
