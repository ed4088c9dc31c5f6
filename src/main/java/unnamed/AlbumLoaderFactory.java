package unnamed;

/** Loads an album's cover through Glide. */
public final class AlbumLoaderFactory extends ImageModelLoaderFactory<Album> {
    @Override
    protected final String getImageId(Album model) {
        return model.getCoverId();
    }

    @Override
    protected final int getImageType(Album model) {
        return 0;
    }
}
