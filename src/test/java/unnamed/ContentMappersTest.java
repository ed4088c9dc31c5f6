package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the content mappers and parsers. */
@RunWith(RobolectricTestRunner.class)
public class ContentMappersTest {
    private static String failure(Transformer transformer, Object input) {
        try {
            transformer.transform(input);
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
        throw new AssertionError("no failure");
    }

    @Test
    public void resultsWithoutTheirMainObjectFailAndMissingPartsStayEmpty() {
        PlaylistAndPlaylistsResult playlistResult = new PlaylistAndPlaylistsResult();
        assertTrue(failure(new PlaylistResultTransformer(), playlistResult).contains("without a playlist"));
        playlistResult.playlist = new PlaylistDto();
        playlistResult.playlist.id = "3";
        assertNull(new PlaylistResultTransformer().transform(playlistResult).playlists);

        PodcastResult podcastResult = new PodcastResult();
        podcastResult.podcast = new ShowDto();
        assertEquals("result must have a podcast with an ID", failure(new PodcastResultTransformer(), podcastResult));
        podcastResult.podcast.id = "4";
        assertTrue(((TalkShow) new PodcastResultTransformer().transform(podcastResult)).getEpisodes().isEmpty());
    }

    @Test
    public void aMalformedItemListIsNullWhileAMalformedSingleItemFails() {
        JsonResponse malformed = new JsonResponse("{\"data\": [{\"type\": \"NO_SUCH_TYPE\"}]}");
        assertNull(new DynamicItemsParser(new ObjectMapperProvider()).transform(malformed));
        try {
            new SingleDynamicItemParser(new ObjectMapperProvider()).transform(new JsonResponse("{\"type\": \"ALBUM\", \"data\": []}"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        ItemCursor items = new DynamicItemsParser(new ObjectMapperProvider()).transform(new JsonResponse("{\"next\": 1, \"data\": [{\"type\": \"ARTIST\", \"data\": {\"id\": \"1\", \"name\": \"Nobody Yet\"}}]}"));
        assertEquals(1, items.getCount());
        items.moveToPosition(0);
        assertEquals("Nobody Yet", ((ArtistDto) ((DynamicPageItem) items.getCurrent()).data).name);
    }

    @Test
    public void noUserRecordIsNoUserWhileOneWithoutAnIdFails() {
        assertNull(UserMapper.createUser(null));
        UserRecord record = new UserRecord();
        assertEquals("User with null ID", failure(new UserMapper(), record));
        record.id = "5";
        record.name = "Ada Quill";
        User user = (User) new UserMapper().transform(record);
        assertEquals("Ada Quill", user.getDisplayName());
    }
}
