package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import deezer.android.app.DZMidlet;

/**
 * The loaders that read the API's plain answers.
 */
public class RequestFactory {
    /**
     * The context of the requests made with the factory's loaders: the user that the stored session
     * names, read from the store so that the session itself is not read before it is needed.
     */
    public final ApiContext apiContext = new ApiContext(DZMidlet.instance.getSharedPreferences("session", android.content.Context.MODE_PRIVATE).getString("user_id", null));

    /** Reads the answer of a request about an item: the item's record, such as a playlist's. */
    public final Loader2<Response, ItemRecord> createRequest(RequestParams params) {
        return new ResponseLoader<>(new ClassJsonParser<>(ItemRecord.class));
    }

    /** Reads an answer that is true or false. */
    public final ResponseLoader<Response, Boolean> getBooleanLoader() {
        return new ResponseLoader<>(new Transformer<JsonParser, Boolean>() {
            @Override
            public final Boolean transform(JsonParser parser) {
                try {
                    return parser.nextToken() == JsonToken.VALUE_TRUE;
                } catch (IOException e) {
                    throw new IllegalArgumentException("Not a boolean answer", e);
                }
            }
        });
    }

    /** Reads an answer that is a text. */
    public final ResponseLoader<Response, String> getStringLoader() {
        return new ResponseLoader<>(new Transformer<JsonParser, String>() {
            @Override
            public final String transform(JsonParser parser) {
                try {
                    parser.nextToken();
                    return parser.getValueAsString();
                } catch (IOException e) {
                    throw new IllegalArgumentException("Not a text answer", e);
                }
            }
        });
    }

    /** Reads an answer as JSON. */
    private static ResponseLoader<Response, JsonNode> json() {
        return new ResponseLoader<>(new ClassJsonParser<>(JsonNode.class));
    }

    /** Reads a list of playlists and keeps each in the cache's playlist table. */
    private static ResponseLoader<Response, JsonNode> playlists() {
        return new ResponseLoader<>(new Transformer<JsonParser, JsonNode>() {
            @Override
            public final JsonNode transform(JsonParser parser) {
                try {
                    JsonNode list = parser.readValueAsTree();
                    PlaylistTable table = DZMidlet.instance.components.cacheStore.playlistTable;
                    for (JsonNode playlist : list.path("data")) {
                        table.put(playlist);
                    }
                    return list;
                } catch (IOException e) {
                    throw new IllegalArgumentException("Not a list of playlists", e);
                }
            }
        });
    }

    public final Loader2<Response, JsonNode> favoritePlaylists(String userId, boolean cached) {
        return playlists();
    }

    public final Loader2<Response, JsonNode> userPlaylists(String userId, String subscriptionType, String offerId) {
        return playlists();
    }

    public final Loader2<Response, JsonNode> favoriteAlbums(String userId, boolean cached) {
        return json();
    }

    public final Loader2<Response, JsonNode> favoriteArtists(String userId, boolean cached) {
        return json();
    }

    public final Loader2<Response, JsonNode> favoritePodcasts(String userId, boolean cached) {
        return json();
    }

    public final Loader2<Response, JsonNode> favoriteRadios(String userId, boolean cached) {
        return json();
    }

    public final Loader2<Response, JsonNode> user(String userId) {
        return json();
    }

    public final Loader2<Response, JsonNode> albumSource() {
        return json();
    }

    public final Loader2<Response, JsonNode> playlist(String playlistId) {
        return json();
    }

    public final Loader2<Response, JsonNode> tracks(String playlistId, boolean loved) {
        return json();
    }
}
