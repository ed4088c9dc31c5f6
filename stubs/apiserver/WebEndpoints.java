package apiserver;

import com.fasterxml.jackson.databind.node.TextNode;

/**
 * The web pages of the API replacement server (see {@link ApiServer}) that the app's web views
 * load: the "html" of an item of the table "web_pages", at /web/{key}.
 */
public final class WebEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/web/{key}", call -> new TextNode(server.find("web_pages", call.param("key")).path("html").asText()));
    }
}
