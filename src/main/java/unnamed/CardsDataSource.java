package unnamed;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import deezer.android.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the prototype page bundled with the app: the items of each of its sections.
 */
public final class CardsDataSource {
    private final Context context;

    public CardsDataSource(Context context) {
        this.context = context;
    }

    /** The cards; a page that can't be read fails with IllegalStateException. */
    public final List<JsonNode> load() {
        List<JsonNode> cards = new ArrayList<>();
        try (InputStream in = this.context.getResources().openRawResource(R.raw.prototype_dynamic_page)) {
            for (JsonNode section : new ObjectMapper().readTree(in).path("sections")) {
                for (JsonNode item : section.path("items")) {
                    cards.add(item);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read the prototype page", e);
        }
        return cards;
    }
}
