package unnamed;

/** Loads through Glide the image of a model that names its own image id and kind. */
public abstract class ImageSourceLoaderFactory<Model extends ImageSource> extends ImageModelLoaderFactory<Model> {
    @Override
    protected final String getImageId(Model model) {
        return model.getImageId();
    }

    @Override
    protected final int getImageType(Model model) {
        return model.getImageType();
    }
}
