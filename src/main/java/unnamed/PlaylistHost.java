package unnamed;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlist page: a playlist's page whose maker may edit it (the screen's menu action 20), and
 * that plays the playlist once loaded when it was opened to play ({@link AutoplayFlag}).
 */
public final class PlaylistHost extends TalkShowPlaylistFragment {
    private final BaseActivity screen;
    private final TalkShowPlaylist playlist;

    public PlaylistHost(BaseActivity screen, TalkShowPlaylist playlist, PlaylistLaunchOptions options) {
        super(screen, playlist, options.origin);
        this.screen = screen;
        this.playlist = playlist;
    }

    @Override
    protected final void onShown(JsonNode loaded) {
        this.playlist.setTitle(loaded.path("title").asText());
        this.playlist.owned = loaded.path("creatorId").asText().equals(LicenceManager.getUserId());
        this.playlist.editableOnline = loaded.path("editableOnline").asBoolean();
        List<Track> tracks = new ArrayList<>();
        for (JsonNode track : loaded.path("tracks").path("data")) {
            tracks.add(new Track(track.path("id").asText()));
        }
        this.playlist.setTracks(tracks);
        if (this.playlist.owned) {
            addAction(this.activity.getString(R.string.action_edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.requestFocus();
                    screen.onMenuAction(screen, new MenuAction(20, playlist));
                }
            });
        }
        if (AutoplayFlag.take()) {
            playAll(this.playlist.getTitle());
        }
    }
}
