package unnamed;

/**
 * A user of the service.
 */
public class User {
    private final String id;

    public User(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
