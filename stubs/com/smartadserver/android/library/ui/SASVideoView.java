/*
 * Stand-in for Smart AdServer's video view (the ad SDK can't be had here): the platform's video
 * view, placed at bounds, with mute, and the play, mute, close and buffering controls that the
 * player screen adds over it.
 */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.smartadserver.android.library.res.SASBitmapResources;

public class SASVideoView extends VideoView {
    private MediaPlayer player;
    private boolean muted;
    private int volume = 5;
    private MediaPlayer.OnPreparedListener preparedListener;

    public SASVideoView(Context context) {
        super(context);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                SASVideoView.this.player = mediaPlayer;
                applyVolume();
                if (SASVideoView.this.preparedListener != null) {
                    SASVideoView.this.preparedListener.onPrepared(mediaPlayer);
                }
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public void muteAudio() {
        this.muted = true;
        applyVolume();
    }

    public void unMuteAudio() {
        this.muted = false;
        applyVolume();
    }

    /** 0 while muted, else the volume (0 to 10). */
    public int getCurrentVolume() {
        return this.muted ? 0 : this.volume;
    }

    /** Mutes for -1, else plays at the volume (0 to 10). */
    public void setMutedVolume(int volume) {
        this.muted = volume < 0;
        if (volume >= 0) {
            this.volume = volume;
        }
        applyVolume();
    }

    private void applyVolume() {
        if (this.player != null) {
            float level = this.muted ? 0 : this.volume / 10f;
            this.player.setVolume(level, level);
        }
    }

    public void setBounds(int x, int y, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
    }

    /** A button of the bitmap at the parent's side (the rule), with the margin. */
    public static ImageView getImageViewButton(Context context, Bitmap bitmap, int rule, int margin) {
        ImageView button = new ImageView(context);
        button.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(params);
        return button;
    }

    public ImageView addPlayButton(Context context, RelativeLayout layout, View.OnClickListener listener) {
        ImageView button = getImageViewButton(context, SASBitmapResources.PLAY_BUTTON, RelativeLayout.ALIGN_PARENT_LEFT, 10);
        ((RelativeLayout.LayoutParams) button.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        button.setOnClickListener(listener);
        layout.addView(button);
        return button;
    }

    public ImageView addMuteButton(Context context, RelativeLayout layout, View.OnClickListener listener) {
        ImageView button = getImageViewButton(context, this.muted ? SASBitmapResources.MUTE_BUTTON : SASBitmapResources.UNMUTE_BUTTON,
                RelativeLayout.ALIGN_PARENT_RIGHT, 10);
        ((RelativeLayout.LayoutParams) button.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        button.setOnClickListener(listener);
        layout.addView(button);
        return button;
    }

    public ProgressBar addBufferingProgressBar(Context context, RelativeLayout layout) {
        ProgressBar bar = new ProgressBar(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(bar, params);
        return bar;
    }
}
