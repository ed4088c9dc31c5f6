package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The content pages' calls of the API replacement server (see {@link ApiServer}) beside
 * {@link ContentEndpoints}: an artist's albums (the albums whose artistId is the artist's), paged;
 * a theme radio, telling whether it is one of the user's favourite radios; an App Studio app; a
 * track's lyrics (the lyrics whose trackId is the track's: their lines, each with its time).
 */
public final class PageEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/radio/{id}", call -> server.find("radios", call.param("id")).deepCopy()
                .put("favorite", server.table("favorite_radios").containsKey(call.params.get("user_id") + "/" + call.param("id"))));
        server.route("GET", "/track/{id}/lyrics", call -> {
            List<JsonNode> lyrics = where(server, "lyrics", "trackId", call.param("id"));
            if (lyrics.isEmpty()) {
                throw new ApiServer.Failure(404, "DataException", "no lyrics for track " + call.param("id"));
            }
            return lyrics.get(0);
        });
        server.route("GET", "/app/{id}", call -> server.find("apps", call.param("id")));
        server.route("GET", "/artist/{id}/albums", call -> ApiServer.list(call, where(server, "albums", "artistId", server.find("artists", call.param("id")).get("id").asText())));
    }

    private static List<JsonNode> where(ApiServer server, String table, String field, String value) {
        List<JsonNode> items = new ArrayList<>();
        for (ObjectNode item : server.table(table).values()) {
            if (value.equals(item.path(field).asText())) {
                items.add(item);
            }
        }
        return items;
    }
}
