package unnamed;

import android.support.annotation.NonNull;

/**
 * Builds the URL of an image of the image host: the host's base, the image type, the picture's id
 * and the size asked for.
 */
public final class ImageUrlBuilder {
    @NonNull private final String baseUrl;

    public ImageUrlBuilder(@NonNull String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @NonNull
    public final String buildUrl(@NonNull String pictureId, int type, int width, int height) {
        return this.baseUrl + type + "/" + pictureId + "/" + width + "x" + height + ".jpg";
    }
}
