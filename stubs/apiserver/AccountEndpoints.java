package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.UUID;

/**
 * The account endpoints of the API replacement server (see {@link ApiServer}): login with the
 * e-mail ("mail") and password of a user of the table "users", which opens a session with a new
 * token ("id", "token" and the "permissions" of his licence).
 */
public final class AccountEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("POST", "/user/login", call -> {
            String mail = call.params.getOrDefault("mail", "");
            String password = call.params.getOrDefault("password", "");
            if (mail.isEmpty() || password.isEmpty()) {
                throw new ApiServer.Failure(400, "ParameterException", "Enter your e-mail and your password.");
            }
            for (ObjectNode user : server.table("users").values()) {
                if (user.path("email").asText().equalsIgnoreCase(mail) && user.path("password").asText().equals(password)) {
                    return session(user);
                }
            }
            throw new ApiServer.Failure(401, "AuthException", "Wrong e-mail or password.");
        });
    }

    private static ObjectNode session(ObjectNode user) {
        ObjectNode answer = ApiServer.JSON.createObjectNode().put("id", user.path("id").asText()).put("token", UUID.randomUUID().toString());
        answer.set("permissions", user.has("permissions") ? user.get("permissions") : ApiServer.JSON.createArrayNode());
        return answer;
    }
}
