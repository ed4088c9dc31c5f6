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

    /** The subscription that the login stored for the user. */
    public final String getSubscriptionType() {
        return stored("subscription_type");
    }

    /** The offer that the login stored for the user. */
    public final String getOfferId() {
        return stored("offer_id");
    }

    private String stored(String key) {
        android.content.SharedPreferences session = deezer.android.app.DZMidlet.instance.getSharedPreferences("session", android.content.Context.MODE_PRIVATE);
        return this.id.equals(session.getString("user_id", null)) ? session.getString(key, null) : null;
    }

    private Track track;

    /** The track shown with the user on the user's page. */
    public final void setTrack(Track track) {
        this.track = track;
    }

    /** Whether this is the logged-in user. */
    public final boolean isCurrentUser() {
        User current = SessionProvider.getUser();
        return current != null && this.id.equals(current.getId());
    }
}
