package unnamed;

/**
 * The albums that the user added to his favourites.
 */
public final class FavAlbumsRequest extends RequestSpec {
    public FavAlbumsRequest(ApiClient apiClient, String userId) {
        super(HttpMethod.GET, "/user/" + userId + "/albums");
    }
}
