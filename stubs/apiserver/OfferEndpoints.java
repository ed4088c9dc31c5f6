package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * The offers' endpoints of the API replacement server (see {@link ApiServer}): how an offer of
 * the table "offers" (each with "type", the kind of page, and "url", its address) is reached.
 */
public final class OfferEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/offer/{id}/access", call -> {
            ObjectNode offer = server.find("offers", call.param("id"));
            return ApiServer.JSON.createObjectNode()
                    .put("type", offer.path("type").asText())
                    .put("url", offer.path("url").asText());
        });
    }
}
