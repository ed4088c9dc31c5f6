package unnamed;

/**
 * A range of the radios that the user added to his favourites, from the index given.
 */
public final class FavRadiosRequest extends RequestSpec {
    public FavRadiosRequest(ApiClient apiClient, String userId, int index, int limit) {
        super(HttpMethod.GET, "/user/" + userId + "/radios");
        param("index", index).param("limit", limit);
    }
}
