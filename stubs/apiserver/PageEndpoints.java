package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The content pages' calls of the API replacement server (see {@link ApiServer}) beside
 * {@link ContentEndpoints}: an artist's albums (those whose artistId is the artist's, of the asked
 * types; an album's type is 0 unless it says), top tracks, related artists (whose relatedTo is the
 * artist's id) and playlists; a theme radio, telling whether it is one of the user's favourite
 * radios, and its tracks (those that its trackIds name); an App Studio app; a track's lyrics (the lyrics whose trackId is the track's: their
 * lines, each with its time); a user's lists kept in tables of their name (history, downloads,
 * personal_songs, apps, following, followers, flow: the items whose user is the user's id; a flow item names
 * its track by trackId); the items of
 * a kind whose title or name holds a search's text; the charts (every item of a kind); taking a
 * track out of a playlist, and setting its tracks (the given ones, in their order). Lists are paged.
 */
public final class PageEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/radio/{id}", call -> server.find("radios", call.param("id")).deepCopy()
                .put("favorite", server.table("favorite_radios").containsKey(call.params.get("user_id") + "/" + call.param("id"))));
        server.route("GET", "/radio/{id}/tracks", call -> ApiServer.list(call, UserEndpoints.tracks(server, server.find("radios", call.param("id")))));
        server.route("GET", "/track/{id}/lyrics", call -> {
            List<JsonNode> lyrics = where(server, "lyrics", "trackId", call.param("id"));
            if (lyrics.isEmpty()) {
                throw new ApiServer.Failure(404, "DataException", "no lyrics for track " + call.param("id"));
            }
            return lyrics.get(0);
        });
        server.route("GET", "/app/{id}", call -> server.find("apps", call.param("id")));
        server.route("GET", "/artist/{id}/albums", call -> {
            List<String> types = Arrays.asList(call.params.getOrDefault("types", "0,1,2,3").split(","));
            List<JsonNode> albums = new ArrayList<>();
            for (JsonNode album : where(server, "albums", "artistId", artistId(server, call))) {
                if (types.contains(album.path("type").asText("0"))) {
                    albums.add(album);
                }
            }
            return ApiServer.list(call, albums);
        });
        server.route("GET", "/artist/{id}/top", call -> ApiServer.list(call, where(server, "tracks", "artistId", artistId(server, call))));
        server.route("GET", "/artist/{id}/related", call -> ApiServer.list(call, where(server, "artists", "relatedTo", artistId(server, call))));
        server.route("GET", "/artist/{id}/playlists", call -> ApiServer.list(call, where(server, "playlists", "artistId", artistId(server, call))));
        for (String list : new String[]{"history", "downloads", "personal_songs", "apps", "following", "followers", "flow"}) {
            server.route("GET", "/user/{user}/" + list, call -> ApiServer.list(call, where(server, list, "user", call.param("user"))));
        }
        server.route("GET", "/search/{kind}/results", call -> {
            String text = call.param("q").toLowerCase(Locale.ROOT);
            List<JsonNode> found = new ArrayList<>();
            for (ObjectNode item : server.table(call.param("kind")).values()) {
                if (item.path("title").asText(item.path("name").asText()).toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(item);
                }
            }
            return ApiServer.list(call, found);
        });
        server.route("DELETE", "/playlist/{id}/tracks/{track}", call -> {
            ObjectNode playlist = server.find("playlists", call.param("id"));
            ArrayNode kept = ApiServer.JSON.createArrayNode();
            for (JsonNode trackId : playlist.path("trackIds")) {
                if (!trackId.asText().equals(call.param("track"))) {
                    kept.add(trackId);
                }
            }
            playlist.set("trackIds", kept);
            return playlist;
        });
        server.route("PUT", "/playlist/{id}/tracks", call -> {
            // The playlist's tracks become those given, in that order, of those that it had.
            ObjectNode playlist = server.find("playlists", call.param("id"));
            List<String> had = new ArrayList<>();
            for (JsonNode trackId : playlist.path("trackIds")) {
                had.add(trackId.asText());
            }
            ArrayNode kept = ApiServer.JSON.createArrayNode();
            for (String trackId : call.params.get("track_ids").split(",")) {
                if (had.contains(trackId)) {
                    kept.add(trackId);
                }
            }
            playlist.set("trackIds", kept);
            return playlist;
        });
        server.route("GET", "/chart/{kind}", call -> ApiServer.list(call, server.table(call.param("kind")).values()));
    }

    private static String artistId(ApiServer server, ApiCall call) {
        return server.find("artists", call.param("id")).get("id").asText();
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
