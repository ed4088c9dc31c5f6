package unnamed;

/** Loads the image of a show through Glide. */
public final class ShowLoaderFactory extends ImageModelLoaderFactory<Show> {
    @Override
    protected final String getImageId(Show model) {
        return model.getImageId();
    }

    @Override
    protected final int getImageType(Show model) {
        return model.getImageType();
    }
}
