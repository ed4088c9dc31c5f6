package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.POJONode;

import java.io.IOException;

/**
 * The API replacement server's log methods (see {@link ApiServer}): a batch of the app's logs,
 * each kept in the table "log" with the user that sent it, answered true; and the stream log of a
 * track that plays, kept there too, answered with the user's licence (an unpaid account's: see
 * ApiServer.permissions) as plain JSON text: the licence's key (the app's setting licence_decoder_key)
 * is not made, so the server enciphers nothing and the app reads no licence from the answer.
 */
public final class LogEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("POST", "/log/batch", call -> {
            JsonNode logs;
            try {
                logs = ApiServer.JSON.readTree(call.param("logs"));
            } catch (IOException e) {
                throw new ApiServer.Failure(400, "ParameterException", "logs is no JSON");
            }
            if (!logs.isArray()) {
                throw new ApiServer.Failure(400, "ParameterException", "logs is no list");
            }
            for (JsonNode log : logs) {
                ObjectNode entry = ApiServer.JSON.createObjectNode();
                if (log.isObject()) {
                    entry.setAll((ObjectNode) log);
                } else {
                    entry.set("params", log);
                }
                entry.put("user", call.params.get("user_id"));
                server.insert("log", entry);
            }
            return BooleanNode.TRUE;
        });
        server.route("POST", "/log/stream", call -> {
            ObjectNode entry;
            try {
                entry = (ObjectNode) ApiServer.JSON.readTree(call.param("log"));
            } catch (IOException | ClassCastException e) {
                throw new ApiServer.Failure(400, "ParameterException", "log is no JSON object");
            }
            String userId = call.params.get("user_id");
            entry.put("channel", "stream").put("user", userId);
            server.insert("log", entry);
            ObjectNode user = userId == null ? null : server.table("users").get(userId);
            ObjectNode licence = ApiServer.JSON.createObjectNode();
            licence.set("permissions", user != null ? server.permissions(user) : ApiServer.JSON.createArrayNode());
            // A JSON string (the server sends a text node as a page).
            return new POJONode(licence.toString());
        });
    }

}
