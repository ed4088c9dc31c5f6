package unnamed;

/**
 * The user's profile, with the fields of the mask.
 */
public final class UserRequest extends RequestSpec {
    public UserRequest(ApiClient apiClient, String userId, int fields) {
        super(HttpMethod.GET, "/user/" + userId);
        param("fields", fields);
    }
}
