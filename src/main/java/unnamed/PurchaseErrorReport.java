package unnamed;

/**
 * Reports a failure of the store's billing to the app's API: its code, description and message,
 * when it happened, and the app's version and client.
 */
public final class PurchaseErrorReport extends RequestSpec {
    public PurchaseErrorReport(RemoteApi api, String code, String description, String message, String timestamp, String clientVersion, String clientId) {
        super(HttpMethod.POST, "/purchase/error");
        param("code", code);
        param("description", description);
        param("message", message);
        param("timestamp", timestamp);
        param("client_version", clientVersion);
        param("client_id", clientId);
    }
}
