package unnamed;

/** Loads a talk show's picture, filed under the show's id through Glide. */
public final class TalkShowLoaderFactory extends ImageModelLoaderFactory<TalkShow> {
    @Override
    protected final String getImageId(TalkShow model) {
        return model.getId();
    }

    @Override
    protected final int getImageType(TalkShow model) {
        return 3;
    }
}
