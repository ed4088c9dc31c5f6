package unnamed;

import io.reactivex.Observable;

/**
 * Loads the user whose flow it is from the API.
 */
public final class FlowDataSource {
    private final UserMapper mapper = new UserMapper();

    public final Observable<User> getFlow(String userId) {
        return ContentApi.load(LicenceManager.getUserId(), "/user/" + userId, UserRecord.class, this.mapper);
    }
}
