package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * The offers' config of the API replacement server (see {@link ApiServer}), as the asking user
 * sees it (`offers/config`): the offer page's texts of each origin (the items of the table
 * "offer_pages", by key), the special offer (the first item of "special_offers", if any), the
 * user's "account_type" and "default_offer", and the items of "offers" by id.
 */
public final class OfferConfigEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("GET", "/offers/config", call -> {
            ObjectNode answer = ApiServer.JSON.createObjectNode();
            ObjectNode origins = answer.putObject("origins");
            for (Map.Entry<String, ObjectNode> page : server.table("offer_pages").entrySet()) {
                origins.set(page.getKey(), page.getValue());
            }
            for (ObjectNode special : server.table("special_offers").values()) {
                answer.set("special_offer", special);
                break;
            }
            ObjectNode user = server.table("users").get(call.param("user_id"));
            if (user != null) {
                answer.set("account_type", user.get("account_type"));
                answer.set("default_offer", user.get("default_offer"));
            }
            ObjectNode offers = answer.putObject("offers");
            for (Map.Entry<String, ObjectNode> offer : server.table("offers").entrySet()) {
                offers.set(offer.getKey(), offer.getValue());
            }
            return answer;
        });
    }
}
