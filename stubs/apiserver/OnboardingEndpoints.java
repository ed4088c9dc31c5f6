package apiserver;

import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * The onboarding endpoints of the API replacement server (see {@link ApiServer}): the choices
 * offered on the onboarding choice page, the items of the table "choices" (id, title, likes,
 * artists, payload) as one array.
 */
public final class OnboardingEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/onboarding/choices", call -> {
            ArrayNode choices = ApiServer.JSON.createArrayNode();
            synchronized (server) {
                choices.addAll(server.table("choices").values());
            }
            return choices;
        });
    }
}
