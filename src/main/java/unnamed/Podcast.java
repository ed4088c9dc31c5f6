package unnamed;

/**
 * A podcast as an image model: the image host files its picture under the podcast's id.
 */
public final class Podcast implements ImageSource {
    private final String podcastId;

    public Podcast(String podcastId) {
        this.podcastId = podcastId;
    }

    @Override
    public final String getImageId() {
        return this.podcastId;
    }

    @Override
    public final int getImageType() {
        return 3;
    }
}
