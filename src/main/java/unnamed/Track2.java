package unnamed;

import android.graphics.drawable.BitmapDrawable;

/** A track shown as one of the login page's images: its cover, once loaded. */
public class Track2 {
    /** The id of the track's image at the image host. */
    public String imageUrl;
    public BitmapDrawable drawable;
}
