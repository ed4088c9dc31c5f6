package apiserver;

import com.fasterxml.jackson.databind.node.TextNode;

/**
 * The web pages of the API replacement server (see {@link ApiServer}) that the app's web views
 * load: the "html" of an item of the table "web_pages", at /web/{key}, and online support's page,
 * the item "support", at /support.
 */
public final class WebEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/web/{key}", call -> page(server, call.param("key")));
        server.route("GET", "/support", call -> page(server, "support"));
    }

    private static TextNode page(ApiServer server, String key) {
        return new TextNode(server.find("web_pages", key).path("html").asText());
    }
}
