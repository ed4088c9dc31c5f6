package unnamed;

/** What the API's offers config says of the user: its last snapshot. */
public final class ConfigData {
    public volatile ConfigSnapshot snapshot = new ConfigSnapshot(null, null, null);
}
