package unnamed;

import deezer.android.app.R;

/**
 * A list page of the logged-in user's top tracks, one line each (tapped, played).
 */
public final class TrackListFragment extends ContentPageHost {
    @Override
    protected final void load() {
        showHeader(this.activity.getString(R.string.title_top_tracks), null, null);
        showView(new UserTracksContent(0, (Screen) this.activity, LicenceManager.current(), true).createView());
    }

    @Override
    protected final String getPath() {
        return "/tracks";
    }
}
