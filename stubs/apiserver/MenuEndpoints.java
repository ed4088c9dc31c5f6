package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The media browser menus' endpoints of the API replacement server (see {@link ApiServer}): the
 * theme radios (mixes) of the table "radios"; the editorials of the table "editorials", with the
 * new releases (albums whose "editorialId" is the editorial's) and charts (playlists whose
 * "editorialId" is the editorial's) of each.
 */
public final class MenuEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/radios", call -> ApiServer.list(call, server.table("radios").values()));
        server.route("GET", "/editorial", call -> ApiServer.list(call, server.table("editorials").values()));
        server.route("GET", "/editorial/{id}/releases", call -> ApiServer.list(call, of(server, "albums", call.param("id"))));
        server.route("GET", "/editorial/{id}/charts", call -> ApiServer.list(call, of(server, "playlists", call.param("id"))));
    }

    private static List<JsonNode> of(ApiServer server, String table, String editorialId) {
        server.find("editorials", editorialId);
        List<JsonNode> items = new ArrayList<>();
        for (ObjectNode item : server.table(table).values()) {
            if (item.path("editorialId").asText().equals(editorialId)) {
                items.add(item);
            }
        }
        return items;
    }
}
