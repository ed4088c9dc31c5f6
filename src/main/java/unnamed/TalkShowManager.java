package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Loads talk shows with their episodes from the API, and subscribes the logged-in user to shows
 * and unsubscribes them.
 */
public class TalkShowManager {
    private final PodcastResultTransformer transformer = new PodcastResultTransformer();

    /** The show and its episodes, as the logged-in user sees it (subscribed or not). */
    public final Observable<TalkShow> load(String showId) {
        return ContentApi.load(LicenceManager.getUserId(), "/show/" + showId, PodcastResult.class, this.transformer);
    }

    public final Completable subscribe(TalkShow show) {
        return ContentApi.change(HttpMethod.POST, "/user/" + LicenceManager.getUserId() + "/shows", "show_id", show.getId());
    }

    public final Completable unsubscribe(TalkShow show) {
        return ContentApi.change(HttpMethod.DELETE, "/user/" + LicenceManager.getUserId() + "/shows/" + show.getId());
    }
}
