/*
 * Stand-in for InMobi's native video view (the ad SDK can't be had here): the platform's video view
 * that hands out its player once prepared.
 */
package com.inmobi.ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

class NativeStrandVideoView extends VideoView {
    private MediaPlayer mediaPlayer;

    NativeStrandVideoView(Context context) {
        super(context);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                NativeStrandVideoView.this.mediaPlayer = player;
            }
        });
    }

    MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }
}
