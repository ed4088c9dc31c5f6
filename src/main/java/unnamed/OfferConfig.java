package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The offers' texts that the API gives ({@code offers/config}): for each origin of a restriction,
 * the offer page's values (title, description lines, features, call to action, subscribe address,
 * image); an origin that it gave nothing for has none, and the page shows its own texts. With
 * them come the special offer, when there is one, and the user's account type and offers.
 */
public final class OfferConfig {
    private final Map<String, HashMap<String, Object>> values = new HashMap<>();

    /** The values of the key's origin; none until the API gave them. */
    public final synchronized HashMap<String, Object> getValues(ConfigKeys key) {
        HashMap<String, Object> found = this.values.get(key.origin.getName());
        return found == null ? new HashMap<String, Object>() : found;
    }

    /** Loads the offers' texts from the API, the special offer and the user's snapshot into the tracker. */
    public final void load(final Tracker tracker) {
        ContentPageHost.request("/offers/config").subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode answer) {
                ObjectMapper mapper = new ObjectMapper();
                synchronized (OfferConfig.this) {
                    for (Iterator<Map.Entry<String, JsonNode>> fields = answer.path("origins").fields(); fields.hasNext(); ) {
                        Map.Entry<String, JsonNode> field = fields.next();
                        values.put(field.getKey(), mapper.convertValue(field.getValue(), new TypeReference<HashMap<String, Object>>() { }));
                    }
                }
                JsonNode special = answer.path("special_offer");
                tracker.subscriptions.specialOffer = special.isObject()
                        ? new SpecialOffer(special.path("id").asText(), special.path("title").asText(), special.path("permission").asText()) : null;
                tracker.configData.snapshot = new ConfigSnapshot(answer.path("account_type").asText(null), answer.path("default_offer").asText(null),
                        mapper.<Map<String, Map<String, Object>>>convertValue(answer.path("offers"), new TypeReference<Map<String, Map<String, Object>>>() { }));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.error(error);
            }
        });
    }
}
