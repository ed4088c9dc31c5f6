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

    private String displayName;
    private int count;

    /** Takes the record's name and follower count. */
    public final void update(UserRecord record) {
        this.displayName = record.name;
        this.count = record.followers;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getCount() {
        return this.count;
    }
}
