package apiserver;

import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;

/**
 * The activation code endpoint of the API replacement server (see {@link ApiServer}): a code is
 * sent to the phone number ("phone") of a user of the table "users"; the table
 * "activation_codes" keeps each code sent, with its phone number and whether it came by a call.
 */
public final class ActivationEndpoints implements ApiServer.Endpoints {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.route("POST", "/user/activation_code", call -> {
            String phone = call.params.getOrDefault("phone", "");
            if (phone.isEmpty()) {
                throw new ApiServer.Failure(400, "ParameterException", "Enter your phone number.");
            }
            for (ObjectNode user : server.table("users").values()) {
                if (user.path("phone").asText().equals(phone)) {
                    server.insert("activation_codes", ApiServer.JSON.createObjectNode().put("phone", phone)
                            .put("code", String.format("%04d", this.random.nextInt(10000)))
                            .put("by_call", Boolean.parseBoolean(call.params.get("by_call"))));
                    return BooleanNode.TRUE;
                }
            }
            throw new ApiServer.Failure(404, "UserNotFoundException", "No account has this phone number.");
        });
    }
}
