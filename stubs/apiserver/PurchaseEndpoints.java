package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.BooleanNode;

import java.io.IOException;

/**
 * The purchase check of the API replacement server (see {@link ApiServer}): a store purchase
 * ("sku": the purchase as the store sent it) does not hold (billing answers unpaid), unless a
 * test's own call made its order hold (ApiServer.holdPurchase) and it is of the offer's product
 * ("offer_sku"); the table "subscriptions" keeps each purchase that held.
 */
public final class PurchaseEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("POST", "/purchase/verify", call -> {
            JsonNode purchase;
            try {
                purchase = ApiServer.JSON.readTree(call.params.getOrDefault("sku", ""));
            } catch (IOException e) {
                throw new ApiServer.Failure(400, "ParameterException", "Not a store purchase.");
            }
            if (purchase == null || !server.holds(purchase.path("orderId").asText())
                    || !purchase.path("productId").asText().equals(call.params.get("offer_sku"))) {
                throw new ApiServer.Failure(403, "PurchaseException", "The purchase does not hold.");
            }
            server.insert("subscriptions", ApiServer.JSON.createObjectNode().put("sku", purchase.path("productId").asText())
                    .put("origin", call.params.get("origin")));
            return BooleanNode.TRUE;
        });
    }
}
