package unnamed;

/**
 * The first tracks of a playlist, at most the limit given.
 */
public final class PlaylistTracksRequest extends RequestSpec {
    public PlaylistTracksRequest(ApiClient apiClient, String playlistId, int limit) {
        super(HttpMethod.GET, "/playlist/" + playlistId + "/tracks");
        param("limit", limit);
    }
}
