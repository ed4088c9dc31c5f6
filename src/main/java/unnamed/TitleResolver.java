/*
 * Holds the resources, preferences and event poster it is given and builds a map from ListenType
 * to a title string. Both live-stream types share one title and TALK has its own. The constructor
 * adds no other entries, so a lookup for any other type returns null unless something adds it
 * later.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

final class TitleResolver {

    @NonNull
    final ApplicationResources resources;

    @NonNull
    private final ReloadEvent cacheHelper;

    @NonNull
    private final PreferenceStore preferences;

    @NonNull
    final EventBusPoster listener;

    @NonNull
    final Map<PlayableItem.ListenType, String> titles = new HashMap();

    TitleResolver(@NonNull ReloadEvent cacheHelper, @NonNull ApplicationResources applicationResources, @NonNull PreferenceStore preferences, @NonNull EventBusPoster listener) {
        this.cacheHelper = cacheHelper;
        this.resources = applicationResources;
        this.preferences = preferences;
        this.listener = listener;
        // Each string is fetched once here; later resource changes do not reach the map.
        this.titles.put(PlayableItem.ListenType.LIVE_STREAM, this.resources.getString("title.live.uppercase"));
        this.titles.put(PlayableItem.ListenType.EXTERNAL_LIVESTREAM, this.resources.getString("title.live.uppercase"));
        this.titles.put(PlayableItem.ListenType.TALK, this.resources.getString("title.talk.episode.uppercase"));
    }
}
