package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The API replacement server's user methods (see {@link ApiServer}): a user's playlists, created
 * and listed, and a playlist by id.
 */
public final class UserEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("POST", "/user/{user}/playlists", call -> {
            ObjectNode playlist = ApiServer.JSON.createObjectNode();
            playlist.put("title", call.param("title"));
            playlist.put("creator", call.param("user"));
            return server.insert("playlist", playlist);
        });
        server.route("GET", "/user/{user}/playlists", call -> {
            List<ObjectNode> playlists = new ArrayList<>();
            for (ObjectNode playlist : server.table("playlist").values()) {
                if (playlist.path("creator").asText().equals(call.param("user"))) {
                    playlists.add(playlist);
                }
            }
            return ApiServer.list(call, playlists);
        });
        server.route("GET", "/playlist/{id}", call -> server.find("playlist", call.param("id")));
    }
}
