package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The endpoints of the API replacement server (see {@link ApiServer}) that the profile screens ask:
 * the profiles of a user's account (table "profiles", each with its "userId" and "name"), and a new
 * profile, whose name may not be empty.
 */
public final class ProfileEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/user/{user}/profiles", call -> {
            List<JsonNode> profiles = new ArrayList<>();
            for (ObjectNode profile : server.table("profiles").values()) {
                if (profile.path("userId").asText().equals(call.param("user"))) {
                    profiles.add(profile);
                }
            }
            return ApiServer.list(call, profiles);
        });
        server.route("POST", "/user/{user}/profiles", call -> {
            String name = call.param("name").trim();
            if (name.isEmpty()) {
                throw new ApiServer.Failure(400, "ParameterException", "the profile's name is empty");
            }
            return server.insert("profiles", ApiServer.JSON.createObjectNode().put("userId", call.param("user")).put("name", name));
        });
    }
}
