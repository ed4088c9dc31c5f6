package unnamed;

/** Loads the image of a podcast through Glide. */
public final class PodcastLoaderFactory extends ImageModelLoaderFactory<Podcast> {
    @Override
    protected final String getImageId(Podcast model) {
        return model.getImageId();
    }

    @Override
    protected final int getImageType(Podcast model) {
        return model.getImageType();
    }
}
