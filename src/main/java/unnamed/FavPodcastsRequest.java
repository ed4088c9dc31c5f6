package unnamed;

/**
 * The talk shows that the user subscribed to.
 */
public final class FavPodcastsRequest extends RequestSpec {
    public FavPodcastsRequest(ApiClient apiClient, String userId) {
        super(HttpMethod.GET, "/user/" + userId + "/shows");
    }
}
