package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The editor of a playlist of the user's: its tracks, a tapped one is taken out of the playlist on
 * the server, then the list loads again.
 */
public final class PlaylistEditingHost extends ContentPageHost {
    private final UserPlaylist playlist;
    /** The user who edits. */
    private final User user;

    public PlaylistEditingHost(EditingActivity screen, UserPlaylist playlist, User user) {
        this.playlist = playlist;
        this.user = user;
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
        showHeader(loaded.path("title").asText(), this.activity.getString(R.string.playlist_edit_hint), null);
        final List<String> trackIds = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (JsonNode track : loaded.path("tracks").path("data")) {
            trackIds.add(track.path("id").asText());
            titles.add(track.path("title").asText());
        }
        showItems(titles, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                ContentApi.change(HttpMethod.DELETE, "/playlist/" + playlist.getId() + "/tracks/" + trackIds.get(position))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                            @Override
                            public void run() {
                                load();
                            }
                        }, errorState);
            }
        });
    }

    @Override
    protected final String getPath() {
        return "/playlist/" + this.playlist.getId() + "/edit";
    }
}
