package unnamed;

/**
 * A track of a playlist in the track editor: its texts, and whether it is checked (to be taken
 * out of the playlist).
 */
public final class EditableTrack {
    public final Track track;
    private boolean checked;

    public EditableTrack(Track track) {
        this.track = track;
    }

    public final String getTitle() {
        return this.track.getTitle();
    }

    public final String getArtistName() {
        return this.track.getArtistName();
    }

    public final String getAlbumTitle() {
        return this.track.getAlbumTitle();
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
