package com.google.android.gms.ads.internal.overlay;

import android.media.MediaPlayer;

/**
 * Creates each MediaPlayer here, so one call site controls how players are made.
 */
public class zzr {

    public static MediaPlayer a() {
        return new MediaPlayer();
    }
}
