/*
 * Mutable pair of an optional title and an optional list of Track2 items; either field may be
 * null.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.List;

public final class NamedTrackList {
    @Nullable
    public String title;
    @Nullable
    public List<Track2> tracks;

    public NamedTrackList(@Nullable final String title, @Nullable final List<Track2> tracks) {
        this.title = title;
        this.tracks = tracks;
    }
}
