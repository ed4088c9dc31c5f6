package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Base64;

import imagehost.ImageHost;

/**
 * The API server's cover upload: POST /playlist/{id}/upload_cover with the picture (its bytes in
 * base64) puts it on the image host as the playlist's cover, which the playlist's cover address
 * then gives; the answer is the playlist.
 */
public final class CoverEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("POST", "/playlist/{id}/upload_cover", call -> {
            ObjectNode playlist = server.find("playlists", call.param("id"));
            byte[] picture;
            try {
                picture = Base64.getDecoder().decode(call.param("picture"));
            } catch (IllegalArgumentException e) {
                throw new ApiServer.Failure(400, "ParameterException", "the picture is not base64");
            }
            ImageHost host = ImageHost.get();
            if (host == null) {
                throw new ApiServer.Failure(503, "ServiceException", "no image host");
            }
            host.put("playlist", playlist.get("id").asText(), picture);
            return playlist;
        });
    }
}
