package unnamed;

/**
 * An album that the user keeps synced, as he sees it.
 */
public final class AlbumSyncRequest extends RequestSpec {
    public AlbumSyncRequest(ApiClient apiClient, String userId, String albumId) {
        super(HttpMethod.GET, "/album/" + albumId);
        param("user_id", userId);
    }
}
