package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The content endpoints of the API replacement server (see {@link ApiServer}): albums, artists,
 * playlists, talk shows and dynamic pages, each answered as the asking user sees it, from the
 * server's tables (albums, artists, tracks, playlists, shows, episodes, pages); and the user's
 * favourite albums, artists and tracks, created and followed playlists, subscribed shows, favourite radios, and the
 * tracks that he dislikes.
 */
public final class ContentEndpoints implements ApiServer.Endpoints {
    private ApiServer server;

    @Override
    public void register(ApiServer server) {
        this.server = server;
        server.route("GET", "/album/{id}", call -> album(call.param("id"), call.params.get("user_id")));
        server.route("GET", "/track/{id}", call -> withArtistName(server, server.find("tracks", call.param("id")).deepCopy())
                .put("favorite", isIn("favorite_tracks", call.params.get("user_id"), call.param("id"))));
        // A track that the user dislikes is kept in his dislikes.
        server.route("POST", "/user/{user}/dislikes", call -> {
            ObjectNode entry = ApiServer.JSON.createObjectNode().put("user", call.param("user"))
                    .put("id", server.find("tracks", call.param("track_id")).get("id").asText());
            server.table("dislikes").put(call.param("user") + "/" + entry.get("id").asText(), entry);
            return entry;
        });
        server.route("GET", "/artist/{id}", call -> artist(call.param("id"), call.params.get("user_id")));
        server.route("GET", "/playlist/{id}", call -> {
            ObjectNode answer = ApiServer.JSON.createObjectNode();
            ObjectNode playlist = playlist(call.param("id"), call.params.get("user_id"));
            answer.set("playlist", playlist);
            List<JsonNode> related = new ArrayList<>();
            for (ObjectNode other : server.table("playlists").values()) {
                if (!other.get("id").equals(playlist.get("id")) && other.path("creatorId").equals(playlist.path("creatorId"))) {
                    related.add(other);
                }
            }
            answer.set("playlists", ApiServer.list(call, related));
            return answer;
        });
        server.route("GET", "/show/{id}", call -> {
            ObjectNode show = server.find("shows", call.param("id")).deepCopy();
            show.put("subscribed", isIn("subscribed_shows", call.params.get("user_id"), show.get("id").asText()));
            ObjectNode answer = ApiServer.JSON.createObjectNode();
            answer.set("podcast", show);
            answer.set("episodes", ApiServer.list(call, where("episodes", "showId", show.get("id").asText())));
            return answer;
        });
        server.route("GET", "/page/{name}", call -> page(server.find("pages", call.param("name")), call.params.get("user_id")));
        library("albums", "favorite_albums", "album_id");
        library("artists", "favorite_artists", "artist_id");
        library("playlists", "followed_playlists", "playlist_id");
        library("shows", "subscribed_shows", "show_id");
        library("tracks", "favorite_tracks", "track_id");
        library("radios", "favorite_radios", "radio_id");
    }

    /** POST adds the item to the user's list of that kind, DELETE removes it, GET lists it. */
    private void library(String kind, String table, String idParam) {
        this.server.route("POST", "/user/{user}/" + kind, call -> {
            // A playlist given by its title is a new one of the user's.
            String id = "playlists".equals(kind) && call.params.containsKey("title") ? create(call)
                    : this.server.find(kind, call.param(idParam)).get("id").asText();
            ObjectNode entry = ApiServer.JSON.createObjectNode();
            entry.put("user", call.param("user"));
            entry.put("id", id);
            this.server.table(table).put(call.param("user") + "/" + id, entry);
            return entry;
        });
        this.server.route("DELETE", "/user/{user}/" + kind + "/{id}", call -> {
            if (this.server.table(table).remove(call.param("user") + "/" + call.param("id")) == null) {
                throw new ApiServer.Failure(404, "DataException", "not in the user's " + kind);
            }
            return ApiServer.JSON.createObjectNode().put("id", call.param("id"));
        });
        this.server.route("GET", "/user/{user}/" + kind, call -> {
            // The user's playlists are those that he created, then those that he follows.
            List<JsonNode> list = "playlists".equals(kind) ? where(kind, "creatorId", call.param("user")) : new ArrayList<>();
            for (ObjectNode entry : this.server.table(table).values()) {
                ObjectNode item = entry.get("user").asText().equals(call.param("user")) ? this.server.find(kind, entry.get("id").asText()) : null;
                if (item != null && !list.contains(item)) {
                    list.add(item);
                }
            }
            return ApiServer.list(call, list);
        });
    }

    /** A new playlist of the user's with the title, holding the tracks of the album, playlist or track that it is made from, if any. */
    private String create(ApiCall call) {
        ObjectNode playlist = ApiServer.JSON.createObjectNode().put("title", call.param("title")).put("creatorId", call.param("user"));
        ArrayNode trackIds = playlist.putArray("trackIds");
        if (call.params.containsKey("album_id")) {
            for (JsonNode track : where("tracks", "albumId", call.param("album_id"))) {
                trackIds.add(track.get("id"));
            }
        } else if (call.params.containsKey("playlist_id")) {
            for (JsonNode trackId : this.server.find("playlists", call.param("playlist_id")).path("trackIds")) {
                trackIds.add(trackId);
            }
        } else if (call.params.containsKey("track_id")) {
            trackIds.add(this.server.find("tracks", call.param("track_id")).get("id"));
        }
        return this.server.insert("playlists", playlist).get("id").asText();
    }

    private ObjectNode album(String id, String user) {
        ObjectNode album = withArtistName(this.server, this.server.find("albums", id).deepCopy());
        album.put("favorite", isIn("favorite_albums", user, id));
        album.set("tracks", page(tracks(where("tracks", "albumId", id), user)));
        return album;
    }

    /** The item (an album, a track) with the name of the artist that its artistId names, if any. */
    static ObjectNode withArtistName(ApiServer server, ObjectNode item) {
        if (item.hasNonNull("artistId")) {
            item.put("artistName", server.find("artists", item.get("artistId").asText()).path("name").asText());
        }
        return item;
    }

    private ObjectNode artist(String id, String user) {
        ObjectNode artist = this.server.find("artists", id).deepCopy();
        artist.put("favorite", isIn("favorite_artists", user, id));
        artist.put("fans", where("favorite_artists", "id", id).size());
        return artist;
    }

    private ObjectNode playlist(String id, String user) {
        ObjectNode playlist = this.server.find("playlists", id).deepCopy();
        playlist.put("followed", isIn("followed_playlists", user, id));
        playlist.put("followers", where("followed_playlists", "id", id).size());
        List<JsonNode> tracks = new ArrayList<>();
        for (JsonNode trackId : playlist.path("trackIds")) {
            tracks.add(this.server.find("tracks", trackId.asText()));
        }
        playlist.remove("trackIds");
        playlist.set("tracks", page(tracks(tracks, user)));
        return playlist;
    }

    /** The page with each item's data filled in from the tables, as the user sees it. */
    private ObjectNode page(ObjectNode stored, String user) {
        ObjectNode page = stored.deepCopy();
        for (JsonNode section : page.path("sections")) {
            for (JsonNode node : section.path("items")) {
                ObjectNode item = (ObjectNode) node;
                String type = item.path("type").asText();
                String id = item.path("id").asText();
                JsonNode data = "ALBUM".equals(type) ? album(id, user)
                        : "ARTIST".equals(type) ? artist(id, user)
                        : "PLAYLIST".equals(type) ? playlist(id, user)
                        : "TRACK".equals(type) ? this.server.find("tracks", id)
                        : "SHOW".equals(type) ? this.server.find("shows", id)
                        : "RADIO".equals(type) ? this.server.find("radios", id) : null;
                if (data != null) {
                    item.set("data", data);
                    item.put("title", data.has("title") ? data.get("title").asText() : data.path("name").asText());
                }
            }
        }
        return page;
    }

    /** The tracks, each telling whether it is one of the user's favourites. */
    private List<JsonNode> tracks(List<JsonNode> tracks, String user) {
        List<JsonNode> seen = new ArrayList<>();
        for (JsonNode track : tracks) {
            seen.add(((ObjectNode) track.deepCopy()).put("favorite", isIn("favorite_tracks", user, track.get("id").asText())));
        }
        return seen;
    }

    private boolean isIn(String table, String user, String id) {
        return user != null && this.server.table(table).containsKey(user + "/" + id);
    }

    private List<JsonNode> where(String table, String field, String value) {
        List<JsonNode> items = new ArrayList<>();
        for (Map.Entry<String, ObjectNode> entry : this.server.table(table).entrySet()) {
            if (value.equals(entry.getValue().path(field).asText())) {
                items.add(entry.getValue());
            }
        }
        return items;
    }

    private static ObjectNode page(List<JsonNode> items) {
        ObjectNode page = ApiServer.JSON.createObjectNode();
        ArrayNode data = page.putArray("data");
        data.addAll(items);
        page.put("total", items.size());
        return page;
    }
}
