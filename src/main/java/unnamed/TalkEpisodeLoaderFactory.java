package unnamed;

/** Loads a talk episode's picture: its show's through Glide. */
public final class TalkEpisodeLoaderFactory extends ImageModelLoaderFactory<TalkEpisode> {
    @Override
    protected final String getImageId(TalkEpisode model) {
        return model.getShowId();
    }

    @Override
    protected final int getImageType(TalkEpisode model) {
        return 3;
    }
}
