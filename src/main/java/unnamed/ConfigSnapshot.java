package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's account type, the offer that he is offered by default, and the parameters of each
 * offer ("targeted_offer"...), as the API's offers config gave them.
 */
public final class ConfigSnapshot {
    public final String accountType;
    public final String defaultOffer;
    private final Map<String, Map<String, Object>> offerParameters;

    public ConfigSnapshot(String accountType, String defaultOffer, Map<String, Map<String, Object>> offerParameters) {
        this.accountType = accountType;
        this.defaultOffer = defaultOffer;
        this.offerParameters = offerParameters == null ? new HashMap<String, Map<String, Object>>() : offerParameters;
    }

    /** The parameters of the offer; none for an offer that the config doesn't name. */
    public final Map<String, Object> getOfferParameters(String offerId) {
        Map<String, Object> parameters = this.offerParameters.get(offerId);
        return parameters == null ? new HashMap<String, Object>() : parameters;
    }
}
