package unnamed;

/**
 * How the user reaches an offer from where he asked for it (the options key__offer_id and
 * key__origin).
 */
public final class UserOffersRequest extends RequestSpec {
    public UserOffersRequest(RemoteApi api, RequestOptions options) {
        super(HttpMethod.GET, "/offer/" + options.values.get("key__offer_id") + "/access");
        param("origin", options.values.get("key__origin"));
    }
}
