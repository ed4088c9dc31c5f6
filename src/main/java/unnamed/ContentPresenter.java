package unnamed;

import android.support.v4.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The lyrics page of the track that the player plays: the track's lyrics from the API, a line a
 * row; a tapped line becomes the current one and, unless the page is silent, the player seeks to
 * the time it is sung at.
 */
public final class ContentPresenter extends ContentPageHost {
    /** The line that the page is on. */
    public static final class State {
        private int index;

        public final int getIndex() {
            return this.index;
        }
    }

    public final State state = new State();

    private final PlayerController player;
    private final LyricsSource source;
    private final PresenterConfig config;

    private ContentPresenter(PlayerController player, LyricsSource source, PresenterConfig config) {
        this.player = player;
        this.source = source;
        this.config = config;
        this.state.index = config.getLyricIndex();
    }

    /** The fragment that the lyrics show in; null before the page is shown. */
    public final ContentFragment getFragment() {
        Fragment fragment = this.activity == null ? null : this.activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return fragment instanceof ContentFragment ? (ContentFragment) fragment : null;
    }

    @Override
    protected final void load() {
        // The track that the player's queue is at.
        QueueEntry track = this.player.getPlayRequest() == null ? null : this.player.getQueueManager().currentEntry;
        if (track == null) {
            showMessage(this.activity.getString(R.string.lyrics_nothing_played));
            return;
        }
        final String title = track.getTitle();
        this.source.load(track.getTrackId()).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode lyrics) {
                show(title, lyrics.path("lines"));
            }
        }, errorState);
    }

    private void show(String title, final JsonNode lines) {
        showHeader(this.activity.getString(R.string.lyrics_title), title, null);
        List<String> texts = new ArrayList<>();
        for (JsonNode line : lines) {
            texts.add(line.path("text").asText());
        }
        showItems(texts, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                state.index = position;
                if (!config.isSilent()) {
                    player.seek(lines.get(position).path("time").asLong());
                }
            }
        });
    }

    @Override
    protected final String getPath() {
        return "/lyrics";
    }

    public static final class Builder {
        private final PlayerController player;
        private final LyricsSource source;
        private final PresenterConfig config;

        public Builder(PlayerController player, LyricsSource source, PresenterConfig config) {
            this.player = player;
            this.source = source;
            this.config = config;
        }

        public final ContentPresenter build() {
            return new ContentPresenter(this.player, this.source, this.config);
        }
    }
}
