package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The endpoints of the API replacement server (see {@link ApiServer}) that the sync of the user's
 * data asks: the user's profile (the name of his item of the table "users") with the counts of his
 * library, the playlists that he created (those whose "creatorId" is his) and a playlist's tracks
 * (each with its artist's name).
 */
public final class UserEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/user/{user}", call -> {
            String user = call.param("user");
            ObjectNode answer = ApiServer.JSON.createObjectNode().put("id", user);
            answer.set("name", server.table("users").getOrDefault(user, ApiServer.JSON.createObjectNode()).get("name"));
            answer.put("playlists", created(server, user).size());
            for (String table : new String[]{"followed_playlists", "favorite_albums", "favorite_artists", "favorite_tracks"}) {
                int count = 0;
                for (String key : server.table(table).keySet()) {
                    count += key.startsWith(user + "/") ? 1 : 0;
                }
                answer.put(table, count);
            }
            return answer;
        });
        server.route("GET", "/user/{user}/created_playlists", call -> ApiServer.list(call, created(server, call.param("user"))));
        server.route("GET", "/playlist/{id}/tracks", call -> ApiServer.list(call, tracks(server, server.find("playlists", call.param("id")))));
    }

    /** The tracks that the item (a playlist, a radio) names by its trackIds, each with its artist's name. */
    static List<JsonNode> tracks(ApiServer server, ObjectNode item) {
        List<JsonNode> tracks = new ArrayList<>();
        for (JsonNode trackId : item.path("trackIds")) {
            tracks.add(ContentEndpoints.withArtistName(server, server.find("tracks", trackId.asText()).deepCopy()));
        }
        return tracks;
    }

    private static List<JsonNode> created(ApiServer server, String user) {
        List<JsonNode> playlists = new ArrayList<>();
        for (ObjectNode playlist : server.table("playlists").values()) {
            if (playlist.path("creatorId").asText().equals(user)) {
                playlists.add(playlist);
            }
        }
        return playlists;
    }
}
