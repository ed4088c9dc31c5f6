package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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

    @Test
    public void aTrackListItemWithoutAPayloadGetsAnEmptyOneWhileAnEmptyAnswerFails() {
        JsonDataParser parser = new JsonDataParser(new ObjectMapperProvider(), new RequestBuilder2());
        List<ResponseItem> items = (List<ResponseItem>) parser.apply(new JsonResponse("{\"total\": 2, \"data\": ["
                + "{\"id\": \"3\", \"title\": \"Tin Roof Waltz\", \"MD5_ORIGIN\": \"ab12\"}, {\"id\": \"4\", \"__PAYLOAD__\": {\"pos\": 1}}]}"));
        assertEquals("{}", items.get(0).payload);
        assertEquals("ab12", items.get(0).md5Origin);
        assertEquals("Tin Roof Waltz", items.get(0).track.getTitle());
        assertEquals("{\"pos\":1}", items.get(1).payload);
        try {
            parser.apply(new JsonResponse(""));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
