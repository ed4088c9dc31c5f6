/*
 * Reads the whole JSON value at the parser as a tree. It accepts either a bare array or an object
 * with an optional "total" and a "data" array, and hands each element to the item parser through a
 * fresh parser. Read errors and JSON without an array both end in IllegalArgumentException, and a
 * null parser gives null.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PagedResultParser<T> implements Transformer {
    @NonNull
    private final Transformer<JsonParser, T> itemParser;

    public PagedResultParser(@NonNull Transformer<JsonParser, T> transformer) {
        this.itemParser = transformer;
    }

    private PagedList<T> parsePage(JsonParser jsonParser) {
        if (jsonParser == null) {
            return null;
        }
        // -1 means no total was given; the max below then falls back to the item count.
        int total = -1;
        JsonNode root;
        try {
            root = (JsonNode) jsonParser.readValueAsTree();
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to parse JSON", e);
        }
        JsonNode itemsNode = root;
        if (!root.isArray()) {
            if (root.hasNonNull("total")) {
                total = root.get("total").asInt();
            }
            // If an object has no non-null "data", itemsNode stays the object itself, which is not
            // an array, so the throw at the end is reached.
            if (root.hasNonNull("data")) {
                itemsNode = root.get("data");
            }
        }
        if (itemsNode.isArray()) {
            ArrayNode arrayNode = (ArrayNode) itemsNode;
            List<T> items = new ArrayList(arrayNode.size());
            for (JsonNode itemNode : arrayNode) {
                // traverse with the original codec gives each element its own parser that can
                // still bind objects, for example through readValueAs.
                items.add(this.itemParser.transform(itemNode.traverse(jsonParser.getCodec())));
            }
            // With total 50 and 20 items the result is 50. With no total and 20 items, max(-1, 20)
            // gives 20. With total 5 but 8 items the count wins and gives 8.
            return PagedList.of(items, Math.max(total, items.size()));
        }
        throw new IllegalArgumentException("no array found in " + jsonParser);
    }

    @Override
    public final Object transform(Object object) {
        return parsePage((JsonParser) object);
    }
}
