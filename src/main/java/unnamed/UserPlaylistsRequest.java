package unnamed;

/**
 * A range of the playlists that the user created, from the index given.
 */
public final class UserPlaylistsRequest extends RequestSpec {
    public UserPlaylistsRequest(ApiClient apiClient, String userId, int index, int limit) {
        super(HttpMethod.GET, "/user/" + userId + "/created_playlists");
        param("index", index).param("limit", limit);
    }
}
