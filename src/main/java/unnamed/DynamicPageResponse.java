package unnamed;

/**
 * The API's answer for a dynamic page: its JSON body, and the name of the page that was asked for.
 */
public class DynamicPageResponse {
    public final JsonResponse body;
    public final String metadata;

    public DynamicPageResponse(JsonResponse body, String metadata) {
        this.body = body;
        this.metadata = metadata;
    }
}
