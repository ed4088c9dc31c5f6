package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The onboarding endpoints of the API replacement server (see {@link ApiServer}): the choices
 * offered on the onboarding choice page, the items of the table "choices" (id, title, likes,
 * artists, payload) as one array; and the artists recommended for some of the choices (ids joined
 * by commas): each artist of the table "artists" that a choice names, once, as one of the
 * artist's tracks (table "tracks", by "artistName") with the artist as its "__PAYLOAD__"; and a
 * user's onboarding state, the "onboarding" of the user of the table "users", or of the profile of
 * the table "profiles" that has the id ("build_flow" while the user's flow is to be built, "flow_id"
 * the step it starts at), empty when the user has none; the
 * choices that an onboarding's end posts become the user's onboarding, whose flow is then built.
 */
public final class OnboardingEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/onboarding/choices", call -> {
            ArrayNode choices = ApiServer.JSON.createArrayNode();
            synchronized (server) {
                choices.addAll(server.table("choices").values());
            }
            return choices;
        });
        server.route("GET", "/user/{user}/onboarding", call -> {
            JsonNode state = owner(server, call.param("user")).path("onboarding");
            return state.isObject() ? state : ApiServer.JSON.createObjectNode();
        });
        server.route("POST", "/user/{user}/onboarding", call -> {
            ObjectNode state = owner(server, call.param("user")).putObject("onboarding");
            ArrayNode choices = state.put("build_flow", false).putArray("choices");
            for (String id : call.param("choices").split(",")) {
                if (!id.isEmpty()) {
                    choices.add(id);
                }
            }
            return state;
        });
        server.route("GET", "/onboarding/artists/{ids}", call -> {
            Map<String, JsonNode> artists = new LinkedHashMap<>();
            synchronized (server) {
                for (String id : call.param("ids").split(",")) {
                    for (JsonNode name : server.find("choices", id).path("artists")) {
                        ObjectNode artist = first(server, "artists", "name", name.asText());
                        ObjectNode track = first(server, "tracks", "artistName", name.asText());
                        if (artist != null && track != null && !artists.containsKey(artist.path("id").asText())) {
                            ObjectNode item = track.deepCopy();
                            item.set("__PAYLOAD__", artist);
                            artists.put(artist.path("id").asText(), item);
                        }
                    }
                }
            }
            return ApiServer.list(call, artists.values());
        });
    }

    /** The user of the id, else the profile of the id (a profile's session has the profile's id). */
    private static ObjectNode owner(ApiServer server, String id) {
        return server.table("users").containsKey(id) ? server.find("users", id) : server.find("profiles", id);
    }

    private static ObjectNode first(ApiServer server, String table, String field, String value) {
        for (ObjectNode item : server.table(table).values()) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
