package unnamed;

/**
 * A UserListListener that hears nothing unless it says what.
 */
public abstract class UserListListenerAdapter implements UserListListener {
    @Override
    public void onListLoaded(String id, ItemList<User> items) {
    }

    @Override
    public void onListFailed(String id) {
    }
}
