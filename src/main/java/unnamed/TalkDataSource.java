package unnamed;

import io.reactivex.Observable;

/**
 * Loads a talk show with its episodes from the API, as the logged-in user sees it.
 */
public final class TalkDataSource {
    private final TalkShowManager manager = new TalkShowManager();

    public final Observable<TalkShow> getShow(String showId) {
        return this.manager.load(showId);
    }
}
