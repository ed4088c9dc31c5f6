/*
 * Stand-in for Smart AdServer's bundled bitmaps (the ad SDK can't be had here): plain placeholders,
 * one solid square each, in colours that tell the controls apart.
 */
package com.smartadserver.android.library.res;

import android.graphics.Bitmap;

public class SASBitmapResources {
    public static final Bitmap PLAY_BUTTON = square(0xFF2E7D32);
    public static final Bitmap PAUSE_BUTTON = square(0xFFF9A825);
    public static final Bitmap MUTE_BUTTON = square(0xFF616161);
    public static final Bitmap UNMUTE_BUTTON = square(0xFF1565C0);
    public static final Bitmap EXITFULLSCREEN_BUTTON = square(0xFFC62828);
    public static final Bitmap LOADER_ICON = square(0xFFFFFFFF);
    public static final Bitmap NATIVE_VIDEO_360_ICON_BACKGROUND = square(0x66000000);
    public static final Bitmap NATIVE_VIDEO_360_ICON_ARROW = square(0xFFFFFFFF);

    private static Bitmap square(int color) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
