package unnamed;

import java.util.List;

import io.reactivex.Observable;

/**
 * The users of a source and the tracks of a user, as the shuffled step plays them.
 */
public interface UserRepository {
    Observable<List<User>> getUsers(String sourceId, int index, int limit, NetworkPolicy policy);

    Observable<List<Track>> getTracks(String userId, int limit, NetworkPolicy policy);
}
