package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;

/**
 * The telco activation endpoints of the API replacement server (see {@link ApiServer}): an
 * operator of the table "telco_operators" links a user's line ("user_id", of the table "users") to
 * his account once he has its code; the server answers unpaid, so the link grants no paid right
 * (the table "telco_lines" keeps it). POST telco/{operator}/send with "contact", a
 * phone number or an e-mail address, sends a new code there (kept in the table "telco_codes"
 * under operator/contact; status 2: by SMS, 3: by e-mail); for an operator whose "contact_mode"
 * is CODEONLY, "contact" is one of the operator's "codes" itself. POST telco/{operator}/verify
 * with "contact" and "code" checks the code sent there. A right code is used up and activates the
 * offer (status 4); a wrong one answers status -50.
 */
public final class TelcoEndpoints implements ApiServer.Endpoints {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.route("POST", "/telco/{operator}/send", call -> {
            ObjectNode operator = server.find("telco_operators", call.param("operator"));
            String contact = call.params.getOrDefault("contact", "");
            if (contact.isEmpty()) {
                throw new ApiServer.Failure(400, "ParameterException", "Enter your phone number or your e-mail address.");
            }
            if ("CODEONLY".equals(operator.path("contact_mode").asText())) {
                ArrayNode codes = operator.withArray("codes");
                for (int i = 0; i < codes.size(); i++) {
                    if (codes.get(i).asText().equals(contact)) {
                        codes.remove(i);
                        return activate(server, call);
                    }
                }
                return status(-50);
            }
            server.table("telco_codes").put(call.param("operator") + "/" + contact,
                    ApiServer.JSON.createObjectNode().put("code", String.format("%06d", this.random.nextInt(1000000))));
            return status(contact.contains("@") ? 3 : 2);
        });
        server.route("POST", "/telco/{operator}/verify", call -> {
            server.find("telco_operators", call.param("operator"));
            String key = call.param("operator") + "/" + call.params.get("contact");
            ObjectNode sent = server.table("telco_codes").get(key);
            if (sent == null || !sent.path("code").asText().equals(call.params.get("code"))) {
                return status(-50);
            }
            server.table("telco_codes").remove(key);
            return activate(server, call);
        });
    }

    /** Links the user's line to the operator; his licence stays as it was. */
    private static JsonNode activate(ApiServer server, ApiCall call) {
        server.insert("telco_lines", ApiServer.JSON.createObjectNode().put("operator", call.param("operator"))
                .put("contact", call.params.get("contact")).put("user", server.find("users", call.param("user_id")).path("id").asText()));
        return status(4);
    }

    private static JsonNode status(int status) {
        return ApiServer.JSON.createObjectNode().put("status", status);
    }
}
