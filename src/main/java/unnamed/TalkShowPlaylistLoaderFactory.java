package unnamed;

/** Loads a playlist's cover through Glide. */
public final class TalkShowPlaylistLoaderFactory extends ImageModelLoaderFactory<TalkShowPlaylist> {
    @Override
    protected final String getImageId(TalkShowPlaylist model) {
        return model.getCoverId();
    }

    @Override
    protected final int getImageType(TalkShowPlaylist model) {
        return model.coverType;
    }
}
