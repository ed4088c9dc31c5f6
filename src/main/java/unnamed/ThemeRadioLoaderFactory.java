package unnamed;

/** Loads a theme radio's picture through Glide. */
public final class ThemeRadioLoaderFactory extends ImageModelLoaderFactory<ThemeRadio> {
    @Override
    protected final String getImageId(ThemeRadio model) {
        return model.picture;
    }

    @Override
    protected final int getImageType(ThemeRadio model) {
        return 6;
    }
}
