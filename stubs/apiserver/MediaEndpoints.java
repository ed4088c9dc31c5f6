package apiserver;

import com.fasterxml.jackson.databind.node.BinaryNode;

import java.util.Base64;

/**
 * The API replacement server's media host (see {@link ApiServer}): a track's stream, at the address
 * that the app builds for it (media/{id}/{quality}), is the "data" (its bytes in base64) of the
 * item of the table "media" kept under the track's id, in any quality.
 */
public final class MediaEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/media/{id}/{quality}", call ->
                new BinaryNode(Base64.getDecoder().decode(server.find("media", call.param("id")).path("data").asText())));
    }
}
