package unnamed;

import android.view.View;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;

/**
 * The album page: the album's title and artist (tapped, the artist's page), its tracks (tapped,
 * played from there), and its actions: play the album, add it to or remove it from the user's
 * favourites, share its link.
 */
public final class AlbumFragment extends ContentPageHost {
    private final Album album;
    /** Where the page was opened from. */
    private final String origin;

    private final AlbumListener listener = new AlbumListener() {
        @Override
        public void onAlbumLoaded(Album loaded) {
            if (loaded.getId().equals(album.getId())) {
                getComponent().getLibraryController().albums.removeListener(this);
                show(loaded);
            }
        }

        @Override
        public void onAlbumError(String albumId, Throwable error) {
            if (albumId.equals(album.getId())) {
                getComponent().getLibraryController().albums.removeListener(this);
                showError(error);
            }
        }
    };

    public AlbumFragment(BaseActivity screen, Album album, String origin) {
        this.album = album;
        this.origin = origin;
    }

    @Override
    protected final void load() {
        AlbumManager albums = getComponent().getLibraryController().albums;
        albums.addListener(this.listener);
        albums.load(LicenceManager.getUserId(), this.album.getId(), true);
    }

    private void show(final Album loaded) {
        showHeader(loaded.getTitle(), loaded.getArtistName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLoggerBuilder.with(activity).withBuilder(new ArtistLogRequestBuilder(loaded.getArtistId())).send();
            }
        });
        clearActions();
        addAction(this.activity.getString(R.string.action_play), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(new ContextPlayRequest(loaded.getId(), PlayableItem.ContextType.ALBUM, PlayableItem.ContainerType.Album, loaded.getTitle(), true, false));
            }
        });
        addChangeAction(this.activity.getString(loaded.isFavorite() ? R.string.action_remove_favourite : R.string.action_add_favourite), new Change() {
            @Override
            public Completable run() {
                AlbumManager albums = getComponent().getLibraryController().albums;
                String userId = LicenceManager.getUserId();
                return loaded.isFavorite() ? albums.removeFavorite(userId, loaded.getId()) : albums.addFavorite(userId, loaded.getId());
            }
        });
        addShareAction(loaded.getTitle(), new AlbumPageLink.Builder(loaded.getId()).build().uri);
        final List<Track> tracks = loaded.getTracks();
        List<String> titles = new ArrayList<>();
        for (Track track : tracks) {
            titles.add(track.getTitle());
        }
        showItems(titles, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                play(new ContextPlayRequest(loaded.getId(), PlayableItem.ContextType.ALBUM, PlayableItem.ContainerType.Album, loaded.getTitle(), true, false), tracks, position);
            }
        });
    }

    @Override
    protected final String getPath() {
        return "/album/" + this.album.getId();
    }
}
