package unnamed;

import android.support.annotation.Nullable;

/**
 * Something that has an image: its id and the kind of image it is.
 */
public interface ImageSource {
    @Nullable
    String getImageId();

    int getImageType();
}
