/*
 * Builds the analytics payload for InAppPurchaseTracker as a JSON object with "event" and
 * "productID" keys. The source field is stored but call does not use it; a JSONException from put
 * propagates to the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class EventPayloadCallable implements Callable<JSONObject> {
    final EventSource source;
    final String      event;
    final String      cache;

    EventPayloadCallable(EventSource source, String event, String productId) {
        this.source = source;
        this.event = event;
        this.cache = productId;
    }

    @Override
    public final JSONObject call() throws Exception {
        return (new JSONObject()).put("event", this.event).put("productID", this.cache);
    }
}
