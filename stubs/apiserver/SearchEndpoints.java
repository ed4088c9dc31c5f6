package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search endpoints of the API replacement server (see {@link ApiServer}): the suggestions for
 * a query "q", the tracks and albums whose "title" and the artists whose "name" hold it (in any
 * case), from the server's tables tracks, albums and artists; each kind paged as a list. Each
 * query asked is counted in the table "searches"; the trending searches are those queries, the
 * most asked first.
 */
public final class SearchEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/search/autocomplete", call -> {
            String query = call.param("q").toLowerCase(Locale.ROOT);
            ObjectNode search = server.table("searches").computeIfAbsent(query, q -> ApiServer.JSON.createObjectNode().put("query", q));
            search.put("count", search.path("count").asInt() + 1);
            ObjectNode answer = ApiServer.JSON.createObjectNode();
            answer.set("tracks", ApiServer.list(call, matching(server, "tracks", "title", query)));
            answer.set("albums", ApiServer.list(call, matching(server, "albums", "title", query)));
            answer.set("artists", ApiServer.list(call, matching(server, "artists", "name", query)));
            return answer;
        });
        server.route("GET", "/search/trending", call -> {
            List<JsonNode> searches = new ArrayList<>(server.table("searches").values());
            searches.sort((a, b) -> Integer.compare(b.path("count").asInt(), a.path("count").asInt()));
            return ApiServer.list(call, searches);
        });
    }

    private static List<JsonNode> matching(ApiServer server, String table, String field, String query) {
        List<JsonNode> found = new ArrayList<>();
        for (ObjectNode item : server.table(table).values()) {
            if (item.path(field).asText().toLowerCase(Locale.ROOT).contains(query)) {
                found.add(item);
            }
        }
        return found;
    }
}
