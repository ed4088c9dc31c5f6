package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Track related MediaProvider class
 */
public abstract class BaseMediaProvider extends AbstractMediaProvider implements RefreshableContainerInfo {

    /**
     * The {@link TrackContainer} of this {@link BaseMediaProvider}
     */
    protected final TrackContainer tracksSource;

    public BaseMediaProvider(final TrackContainer pTracksSource) {
        tracksSource = pTracksSource;
    }

    /**
     * Generate a cover request for a track with a given size.
     * @param track the Track
     * @param size the cover size
     * @return the cover request
     */
    public static ImageItem coverRequest(final ContentItem track, final int size) {
        // Tracks with an alternate cover use image kind 3, and all others use kind 0.
        return ImageItem.createImage(track.hasAlternateCover() ? 3 : 0,
                track.getImageId(), size, size);
    }

    /**
     * Generate a track media for download service with definition of quality to use and the place to store the file.
     *
     * @param track The track.
     * @param trackSource to get info to sync
     * @param context context used to choose the quality
     * @return the track media for the download service, null if the track is invalid or no quality is available.
     */
    public static TrackMedia createTrackMedia(final ContentItem track, final TrackSource trackSource, Context context) {
        // Returns null when the track is invalid or the chooser returns a negative quality id.
        TrackMedia trackMedia = null;
        if (track.isValid()) {
            final int qId = trackSource.getCoverResId(track, context);
            if (qId >= 0) {
                trackMedia = new TrackMedia(track, trackSource.getCoverUrl(track, qId), qId);
            }
        }
        return trackMedia;
    }

    /**
     * generate the id for the track file.
     * @param track the track
     * @return a String id
     */
    public static String trackPath(final ContentItem track) {
        return String.format("track/%s", track.getId());
    }

    /**
     * genereate the id for the small cover file
     * @param track the track
     * @return String id
     */
    public static String smallCoverPath(final ContentItem track) {
        return String.format("track/%s/smallCover", track.getId());
    }

    /**
     * genereate the id for the medium cover file
     * @param track the track
     * @return String id
     */
    public static String mediumCoverPath(final ContentItem track) {
        return String.format("track/%s/mediumCover", track.getId());
    }

    /**
     * genereate the id for the large cover file
     * @param track the track
     * @return String id
     */
    public static String largeCoverPath(final ContentItem track) {
        return String.format("track/%s/largeCover", track.getId());
    }

    @Override
    public void refresh() {
        // Only valid tracks whose cover type is "track_cover_md5" get the three cover sizes; a
        // null or unknown cover type adds nothing.
        for (ContentItem track : tracksSource.getTracks()) {
            if (track.isValid()) {
                String coverType = track.getCoverType();
                if (coverType != null) {
                    switch (coverType) {
                        case "track_cover_md5":
                            addMedia(coverRequest(track, 60), smallCoverPath(track));
                            addMedia(coverRequest(track, 340), mediumCoverPath(track));
                            addMedia(coverRequest(track, 720), largeCoverPath(track));
                            break;
                        case "track_cover_url":
                            // covers given by url are not synchronized
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Adds one download per track that has a usable quality, keyed by the track's file
     * path.
     */
    @Override
    public void refreshIn(Context context) {
        final List<? extends ContentItem> tracks = tracksSource.getTracks();
        final StreamingQualityChooser chooser = new StreamingQualityChooser();
        for (final ContentItem track : tracks) {
            final TrackMedia mediaRequest = createTrackMedia(track, chooser, context);
            // The built message is discarded, and Logger2.debug is called without it.
            new StringBuilder("Generating track media for track ").append(track.getId()).append(" => ").append(mediaRequest);
            Logger2.debug();

            if (mediaRequest != null) {
                addMedia(mediaRequest, trackPath(track));
            }
        }

    }

    @Override
    public String getContainerId() {
        return tracksSource.getId();
    }

    @Override
    public String getContainerImageUrl() {
        return tracksSource.getKind();
    }

    @Override
    public boolean isContainerAvailable() {
        return true;
    }
}
