package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/** Plays a track of the search results, and keeps the query that found it in the history. */
public final class SearchTrackPlayer implements SearchHistory.Listener {
    final PlayerController player;
    final AudioContexts.Origin origin;
    final EventBus eventBus;
    final SearchHistory history;
    final Provider<FeatureFlags> features;
    AudioContext audioContext;
    /** The last query that a play kept. */
    SearchQuery lastInput;

    public SearchTrackPlayer(PlayerController player, AudioContexts.Origin origin, EventBus eventBus, final Context context) {
        this.player = player.getPlayer();
        this.origin = origin;
        this.eventBus = eventBus;
        this.history = new SearchHistory(context);
        this.features = new Provider<FeatureFlags>() {
            @Override
            public FeatureFlags get() {
                return new FeatureFlags(context);
            }
        };
    }

    @Override
    public final void onQuerySaved(SearchQuery query) {
        this.lastInput = query;
    }
}
