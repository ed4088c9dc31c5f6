package com.google.android.gms.ads.internal.overlay;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.view.Surface;

public class zzs {

    @TargetApi(14)
    public static Surface a(SurfaceTexture surfaceTexture) {
        return new Surface(surfaceTexture);
    }
}
