package unnamed;

/** Loads the image of a episode through Glide. */
public final class EpisodeLoaderFactory extends ImageModelLoaderFactory<Episode> {
    @Override
    protected final String getImageId(Episode model) {
        return model.getImageId();
    }

    @Override
    protected final int getImageType(Episode model) {
        return model.getImageType();
    }
}
