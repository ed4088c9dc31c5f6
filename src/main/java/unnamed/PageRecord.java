package unnamed;

import java.io.Closeable;

/**
 * A user's page as it was read: the user, the tracks of the page's context, the playlists
 * recommended by the user and by the user's followers, the compilation as JSON, a cursor on the
 * user's track, and the page's header and footer. Closing it closes the cursor.
 */
public final class PageRecord implements Closeable {
    public UserRecord user;
    public TrackMapperSpec3 context;
    public PlaylistDtoPage ownRecommendations;
    public PlaylistDtoPage followerRecommendations;
    public JsonResponse compilation;
    public ItemCursor trackCursor;
    public String header;
    public String footer;

    @Override
    public final void close() {
        DeviceUtils2.closeQuietly(this.trackCursor);
    }
}
