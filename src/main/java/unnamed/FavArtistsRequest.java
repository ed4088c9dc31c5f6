package unnamed;

/**
 * The artists that the user added to his favourites.
 */
public final class FavArtistsRequest extends RequestSpec {
    public FavArtistsRequest(ApiClient apiClient, String userId) {
        super(HttpMethod.GET, "/user/" + userId + "/artists");
    }
}
