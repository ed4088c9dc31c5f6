package unnamed;

import java.util.List;

/**
 * A container of tracks (an album, a playlist) as the media providers read it: its id, kind, cover
 * and tracks.
 */
public interface TrackContainer {
    String getId();

    /** The kind of container. */
    String getKind();

    /** The picture id of the container's cover. */
    String getCoverId();

    List<? extends ContentItem> getTracks();
}
