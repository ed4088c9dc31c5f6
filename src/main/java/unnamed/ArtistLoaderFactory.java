package unnamed;

/** Loads an artist's picture through Glide. */
public final class ArtistLoaderFactory extends ImageModelLoaderFactory<Artist> {
    @Override
    protected final String getImageId(Artist model) {
        return model.getPictureId();
    }

    @Override
    protected final int getImageType(Artist model) {
        return 1;
    }
}
