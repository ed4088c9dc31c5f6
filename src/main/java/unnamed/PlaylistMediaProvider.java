package unnamed;

/**
 * 
 * Media Provider which will create the cover media for each items of a playlist plus the playlist cover.
 * 
 */
public final class PlaylistMediaProvider extends BaseMediaProvider {

    /**
     * Call the super constructor.
     */
    public PlaylistMediaProvider(final TrackContainer playlist) {
        super(playlist);
    }

    @Override
    public final void refresh() {
        // Assumes the source is a TalkShowPlaylist; its coverType selects the image kind used for
        // all three sizes.
        final int id = ((TalkShowPlaylist) tracksSource).coverType;
        addMedia(ImageItem.createImage(id, tracksSource.getCoverId(), 
                60, 60), "coverSmall");
        addMedia(ImageItem.createImage(id, tracksSource.getCoverId(), 
                340, 340), "coverMedium");
        addMedia(ImageItem.createImage(id, tracksSource.getCoverId(), 
                720, 720), "coverLarge");

        super.refresh();
    }

    @Override
    public String getContainerName() {
        return "playlist";
    }
}
