package unnamed;

/**
 * The JSON body of an answer of the API.
 */
public class JsonResponse {
    private final String body;

    public JsonResponse(String body) {
        this.body = body;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getJson() {
        return this.body;
    }

    public final String getContent() {
        return this.body;
    }
}
