package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing helper's inventory (part of the Google Play billing helper, which no
 * registry serves): the user's purchases by sku.
 */
public final class IabInventory {
    public final Map<String, IabPurchase> purchaseMap = new HashMap<String, IabPurchase>();
}
