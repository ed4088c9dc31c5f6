package unnamed;

import android.support.v7.widget.Toolbar;

import deezer.android.app.R;

/**
 * A list page of the logged-in user's playlists, those followed and those made (tapped, the
 * playlist's page).
 */
public final class ItemListFragment extends ContentPageHost {
    /** What the page gives the screen's toolbar: its title. */
    public final FragmentConfig getOptions() {
        return new FragmentConfig() {
            @Override
            public void bind(Toolbar toolbar) {
                toolbar.setTitle(R.string.title_myplaylists);
            }
        };
    }

    @Override
    protected final void load() {
        showHeader(this.activity.getString(R.string.title_myplaylists), null, null);
        showView(new UserPlaylistsContent((Screen) this.activity, LicenceManager.current(), true, true).createView());
    }

    @Override
    protected final String getPath() {
        return "/playlists";
    }
}
