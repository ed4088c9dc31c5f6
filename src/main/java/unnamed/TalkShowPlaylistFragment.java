package unnamed;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

/**
 * A playlist's page: its title and followers, its tracks (tapped, played from there), and its
 * actions: play the playlist, follow or unfollow it, share its link.
 */
public class TalkShowPlaylistFragment extends ContentPageHost {
    private final TalkShowPlaylist playlist;
    /** Where the page was opened from. */
    private final String origin;

    public TalkShowPlaylistFragment(BaseActivity screen, TalkShowPlaylist playlist, String origin) {
        this.playlist = playlist;
        this.origin = origin;
    }

    @Override
    protected final void load() {
        loadTree("/playlist/" + this.playlist.getId()).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode loaded) {
                show(loaded.path("playlist"));
            }
        }, errorState);
    }

    private void show(JsonNode loaded) {
        final String title = loaded.path("title").asText();
        final boolean followed = loaded.path("followed").asBoolean();
        showHeader(title, this.activity.getString(R.string.playlist_followers, loaded.path("followers").asInt()), null);
        clearActions();
        addAction(this.activity.getString(R.string.action_play), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAll(title);
            }
        });
        addChangeAction(this.activity.getString(followed ? R.string.action_unfollow : R.string.action_follow), new Change() {
            @Override
            public Completable run() {
                PlaylistManager playlists = getComponent().getLibraryController().playlists;
                String userId = LicenceManager.getUserId();
                return followed ? playlists.unfollow(userId, playlist.getId()) : playlists.follow(userId, playlist.getId());
            }
        });
        addShareAction(title, new PlaylistDeepLinkBuilder(this.playlist.getId()).build().toString());
        onShown(loaded);
        final List<Track> tracks = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (JsonNode track : loaded.path("tracks").path("data")) {
            tracks.add(new Track(track.path("id").asText()));
            titles.add(track.path("title").asText());
        }
        showItems(titles, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                play(new ContextPlayRequest(playlist.getId(), PlayableItem.ContextType.PLAYLIST, PlayableItem.ContainerType.Playlist, title, true, false), tracks, position);
            }
        });
    }

    /** Called once the playlist that the API gave is shown. */
    protected void onShown(JsonNode loaded) {
        // The playlist page of episodes adds nothing.
    }

    /** Plays the playlist. */
    protected final void playAll(String title) {
        play(new ContextPlayRequest(this.playlist.getId(), PlayableItem.ContextType.PLAYLIST, PlayableItem.ContainerType.Playlist, title, true, false));
    }

    @Override
    protected final String getPath() {
        return "/playlist/" + this.playlist.getId();
    }
}
