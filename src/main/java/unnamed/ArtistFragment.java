package unnamed;

import android.view.View;

import deezer.android.app.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The artist page: the artist's name and fans, its albums (tapped, the album's page, a page of
 * them at a time), and its actions: play the artist's top tracks, add the artist to or remove it
 * from the user's favourites, share its link, open its biography's page.
 */
public final class ArtistFragment extends ContentPageHost {
    private final Artist artist;
    /** Where the page was opened from. */
    private final String origin;

    public ArtistFragment(BaseActivity screen, Artist artist, String origin) {
        this.artist = artist;
        this.origin = origin;
    }

    @Override
    protected final void load() {
        getComponent().getLibraryController().artists.load(this.artist.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Artist>() {
            @Override
            public void accept(Artist loaded) {
                show(loaded);
            }
        }, errorState);
    }

    private void show(final Artist loaded) {
        showHeader(loaded.getName(), this.activity.getString(R.string.artist_fans, loaded.getFans()), null);
        clearActions();
        addAction(this.activity.getString(R.string.action_play), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(new ContextPlayRequest(loaded.getId(), PlayableItem.ContextType.ARTIST_TOP_TRACKS, PlayableItem.ContainerType.ArtistTopTracks, loaded.getName(), true, false));
            }
        });
        addChangeAction(this.activity.getString(loaded.isFavorite() ? R.string.action_remove_favourite : R.string.action_add_favourite), new Change() {
            @Override
            public Completable run() {
                ArtistManager artists = getComponent().getLibraryController().artists;
                return loaded.isFavorite() ? artists.removeFavorite(loaded.getId()) : artists.addFavorite(loaded.getId());
            }
        });
        addShareAction(loaded.getName(), new ArtistPageLink.Builder(loaded.getId()).build().uri);
        addAction(this.activity.getString(R.string.action_biography), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLoggerBuilder.with(activity).withBuilder(new ContentLogRequestBuilder("com.garlemex.android.ui.activity.ArtistBiographyActivity", "contentId", loaded.getId())).send();
            }
        });
        showView(new ArtistAlbumsContent((Screen) this.activity, loaded, new Integer[]{1, 3, 0}).createView());
    }

    @Override
    protected final String getPath() {
        return "/artist/" + this.artist.getId();
    }
}
