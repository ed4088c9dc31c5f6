package unnamed;

/**
 * The API's check of an offer's purchase at the end of its trial: true when the user's purchase
 * of the sku holds.
 */
public final class TrialEndMapper extends RequestSpec {
    public TrialEndMapper(RemoteApi api, String sku, String origin, String offerSku) {
        super(HttpMethod.POST, "/purchase/verify");
        param("sku", sku);
        param("origin", origin);
        param("offer_sku", offerSku);
    }
}
