package unnamed;

import android.graphics.drawable.BitmapDrawable;

/** A track shown as one of the login page's images: its cover, once loaded. */
public class Track2 {
    public BitmapDrawable drawable;
}
