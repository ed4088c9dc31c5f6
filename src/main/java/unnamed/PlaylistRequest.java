package unnamed;

/**
 * A playlist's data.
 */
public final class PlaylistRequest extends RequestSpec {
    public PlaylistRequest(ApiClient apiClient, String playlistId) {
        super(HttpMethod.GET, "/playlist/" + playlistId);
    }
}
