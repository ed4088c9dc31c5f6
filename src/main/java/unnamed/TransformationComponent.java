package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * The bitmap transformations that a screen's covers are loaded with.
 */
public interface TransformationComponent {
    BitmapTransformation[] transformations();
}
