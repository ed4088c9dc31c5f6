package unnamed;

/**
 * What a request is made for: the requests' context, the user and the item (such as a playlist) that
 * it is about.
 */
public final class RequestParams {
    public final ApiContext context;
    public final String userId;
    public final String itemId;

    public RequestParams(ApiContext context, String userId, String itemId) {
        this.context = context;
        this.userId = userId;
        this.itemId = itemId;
    }
}
