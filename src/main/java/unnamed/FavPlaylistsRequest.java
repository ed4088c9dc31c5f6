package unnamed;

/**
 * A range of the playlists that the user follows, from the index given.
 */
public final class FavPlaylistsRequest extends RequestSpec {
    public FavPlaylistsRequest(ApiClient apiClient, String userId, int index, int limit) {
        super(HttpMethod.GET, "/user/" + userId + "/playlists");
        param("index", index).param("limit", limit);
    }
}
