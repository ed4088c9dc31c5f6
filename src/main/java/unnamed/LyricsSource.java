package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads a track's lyrics from the API: its lines, each with the time (ms) it is sung at.
 */
public final class LyricsSource {
    public final Observable<JsonNode> load(final String trackId) {
        return ContentApi.load(LicenceManager.getUserId(), "/track/" + trackId + "/lyrics", new Transformer<JsonParser, JsonNode>() {
            @Override
            public JsonNode transform(JsonParser parser) {
                try {
                    return parser.readValueAsTree();
                } catch (IOException e) {
                    throw new IllegalArgumentException("Unable to read the lyrics of " + trackId, e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
