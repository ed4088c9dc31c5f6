/*
 * Stand-in for Google Play services' ad video view (Play services can't be had here): a texture
 * view that plays an ad's video with the platform's MediaPlayer (made by zzr, drawn on the surface
 * that zzs makes) and tells its listener each step on the main thread (the first commit's
 * zzd$1 to zzd$8).
 */
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import java.io.IOException;

public class zzd extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {
    private final Handler main = new Handler(Looper.getMainLooper());
    private zzi listener;
    private MediaPlayer player;
    private String source;
    private boolean framed;

    public zzd(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    static zzi a(zzd view) {
        return view.listener;
    }

    public final void a(zzi listener) {
        this.listener = listener;
    }

    /** Plays the video at the address once the view has its surface. */
    public final void a(String source) {
        this.source = source;
        if (isAvailable()) {
            open(getSurfaceTexture());
        }
    }

    private void open(SurfaceTexture texture) {
        this.player = zzr.a();
        this.player.setOnPreparedListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        this.player.setOnVideoSizeChangedListener(this);
        try {
            this.player.setSurface(zzs.a(texture));
            this.player.setDataSource(this.source);
            this.player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            this.main.post(new zzd$3(this, "error", e.getMessage()));
        }
    }

    public final void b() {
        if (this.player != null) {
            this.player.start();
            this.main.post(new zzd$1(this));
        }
    }

    public final void c() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
            this.main.post(new zzd$7(this));
        }
    }

    public final void d() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
            this.main.post(new zzd$8(this));
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.main.post(new zzd$4(this));
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.main.post(new zzd$6(this));
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.main.post(new zzd$3(this, String.valueOf(what), String.valueOf(extra)));
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        this.main.post(new zzd$5(this, width, height));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (this.source != null && this.player == null) {
            open(texture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        d();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        if (!this.framed) {
            this.framed = true;
            this.main.post(new zzd$2(this));
        }
    }
}
