package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The search results presenter plays the results of the query that it waits for, once, from the track asked for. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsPlayTest {
    @Test
    public void theAwaitedQuerysTracksPlayFromThePendingTrackOnce() {
        final PlayerController player = PlayerController.getInstance();
        final ResultsPresenter presenter = new ResultsPresenter(null, PlayableItem.ContextType.SEARCH, player, null);
        presenter.pendingQuery = SearchQuery.create("blue");
        presenter.pendingTrack = new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.SEARCH, "2").build();
        final List<Track> tracks = Arrays.asList(new Track("1"), new Track("2"), new Track("3"));

        presenter.onResultsLoaded(SearchQuery.create("red"), tracks);
        assertEquals(0, player.getQueue().size());
        presenter.onResultsLoaded(SearchQuery.create("blue"), tracks);
        assertEquals("2", player.getCurrentItem().getId());
        assertEquals(SearchQuery.empty(), presenter.pendingQuery);

        presenter.onResultsLoaded(SearchQuery.create("blue"), Arrays.asList(new Track("2")));
        assertEquals(3, player.getQueue().size());
    }
}
