package unnamed;

/**
 * Holder for the track metadata and basic switches of a remote display message.
 */
public abstract class RemoteMessage {

    public ContainerId containerId;

    public CharSequence trackTitle;

    public CharSequence albumName;

    public CharSequence artistName;

    public String contextId;

    public int count;

    /**
     * Defaults give a fresh message index 0, active and not dirty; count and containerId start
     * unset.
     */
    public int index = 0;

    public boolean active = true;

    public boolean dirty = false;

    /** Of a play's stats (PlayerStatsFactory): what the player did, where the play was, in seconds. */
    public int eventType;

    public boolean offline;

    public boolean cached;

    public int position;

    /**
     * Builds the platform specific message object.
     */
    public abstract Object build();

    /**
     * Only the context and the three text fields are printed; containerId, count and the switches
     * are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ARemoteMessage{");
        sb.append("mContextId='").append(contextId).append('\'');
        sb.append(", mTrackTitle=").append(trackTitle);
        sb.append(", mArtistName=").append(artistName);
        sb.append(", mAlbumName=").append(albumName);
        sb.append('}');
        return sb.toString();
    }
}
