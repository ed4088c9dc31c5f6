package unnamed;

/**
 * Told the lists of users that a UserListRepository loaded for a user, or that they failed.
 */
public interface UserListListener {
    void onListLoaded(String id, ItemList<User> items);

    void onListFailed(String id);
}
