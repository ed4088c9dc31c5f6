package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * The trial end endpoint of the API replacement server (see {@link ApiServer}): the trial end
 * data of a user of the table "users" (his "trial_end" texts and "supported_by_ads" pages); a
 * user whose trial did not end has none.
 */
public final class TrialEndEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/user/{id}/trial_end", call -> {
            ObjectNode user = server.find("users", call.param("id"));
            if (!user.has("trial_end")) {
                throw new ApiServer.Failure(404, "DataException", "The user's trial has not ended.");
            }
            ObjectNode answer = ApiServer.JSON.createObjectNode();
            answer.set("trial_end", user.get("trial_end"));
            answer.set("supported_by_ads", user.get("supported_by_ads"));
            return answer;
        });
    }
}
