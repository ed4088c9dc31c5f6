package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications center's endpoints of the API replacement server (see {@link ApiServer}): the
 * user's notifications from the table "notifications" (each with "user", "date" in seconds and
 * optionally "read" and "pinned"), pinned ones first, then the newest first; paged by "index"
 * and "limit"; the answer counts the unread ones as "unread".
 * POST user/{user}/shares shares an item with the user: a notification of his that links to it
 * ("type", "id", and "from", who shared it).
 * DELETE dismisses one of the user's notifications.
 */
public final class NotificationEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/user/{user}/notifications", call -> {
            List<JsonNode> cards = new ArrayList<>();
            int unread = 0;
            for (ObjectNode card : server.table("notifications").values()) {
                if (card.path("user").asText().equals(call.param("user"))) {
                    cards.add(card);
                    unread += card.path("read").asBoolean() ? 0 : 1;
                }
            }
            cards.sort((a, b) -> a.path("pinned").asBoolean() != b.path("pinned").asBoolean()
                    ? (a.path("pinned").asBoolean() ? -1 : 1)
                    : Long.compare(b.path("date").asLong(), a.path("date").asLong()));
            return ApiServer.list(call, cards).put("unread", unread);
        });
        server.route("POST", "/user/{user}/shares", call -> {
            String type = call.param("type");
            ObjectNode card = ApiServer.JSON.createObjectNode().put("user", call.param("user")).put("from", call.param("from"))
                    .put("title", "A " + type + " was shared with you").put("deeplink", "deezer://www.garlemex.com/" + type + "/" + call.param("id"))
                    .put("date", System.currentTimeMillis() / 1000);
            return server.insert("notifications", card);
        });
        server.route("DELETE", "/user/{user}/notifications/{id}", call -> {
            ObjectNode card = server.find("notifications", call.param("id"));
            if (!card.path("user").asText().equals(call.param("user"))) {
                throw new ApiServer.Failure(404, "DataException", "not a notification of the user's");
            }
            server.table("notifications").remove(call.param("id"));
            return ApiServer.JSON.createObjectNode().put("id", call.param("id"));
        });
    }
}
