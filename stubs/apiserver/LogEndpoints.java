package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * The API replacement server's log method (see {@link ApiServer}): a batch of the app's logs,
 * each kept in the table "log" with the user that sent it; the answer is true.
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
    }
}
