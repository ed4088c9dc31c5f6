package unnamed;

/**
 * A talk show as an image model: the image host files its picture under the show's id.
 */
public final class Show implements ImageSource {
    private final String showId;

    public Show(String showId) {
        this.showId = showId;
    }

    @Override
    public final String getImageId() {
        return this.showId;
    }

    @Override
    public final int getImageType() {
        return 3;
    }
}
