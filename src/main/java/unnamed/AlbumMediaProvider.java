/*
 * Registers download media for an album: its cover and its artist's picture, each as a 60, 340 and
 * 720 pixel square image. The shared track covers are then added by the base class.
 */
package unnamed;

/**
 * MediaProvider related to an album.
 */
public final class AlbumMediaProvider extends BaseMediaProvider {

    /**
     * Call the super constructor.
     * 
     * @param pTracksSource The {@link TrackContainer}.
     */
    public AlbumMediaProvider(final TrackContainer pTracksSource) {
        super(pTracksSource);
    }

    /**
     * The album covers are added first, then the artist pictures, then the track covers. The cast
     * requires the source to be an AlbumContainer; any other TrackContainer throws
     * ClassCastException.
     */
    @Override
    public final void refresh() {
        //Album cover
        addMedia(ImageItem.createImage(0, tracksSource.getCoverId(), 60, 60), "coverSmall");
        addMedia(ImageItem.createImage(0, tracksSource.getCoverId(), 340, 340), "coverMedium");
        addMedia(ImageItem.createImage(0, tracksSource.getCoverId(), 720, 720), "coverLarge");

        //creation of the artist media
        final Artist artist = ((AlbumContainer) tracksSource).getArtist();
        addMedia(ImageItem.createImage(1, artist.getPictureId(), 60, 60), "artistSmall");
        addMedia(ImageItem.createImage(1, artist.getPictureId(), 340, 340), "artistMedium");
        addMedia(ImageItem.createImage(1, artist.getPictureId(), 720, 720), "artistLarge");

        // Adds small, medium and large covers for each valid track whose cover type is
        // track_cover_md5.
        super.refresh();
    }

    @Override
    public String getContainerName() {
        return "album";
    }
}
