package unnamed;

/**
 * The API's suggest method: the suggestions for a query, as the user sees them from their device.
 */
public final class SuggestRequestParams extends RequestSpec {
    public SuggestRequestParams(String userId, String country, String language, String deviceId,
                                String platform, String appVersion, String query, String sessionId) {
        super(HttpMethod.GET, "/search/autocomplete");
        param("user_id", userId).param("country", country).param("lang", language).param("device_id", deviceId)
                .param("platform", platform).param("app_version", appVersion).param(StringKeys.SEARCH_QUERY, query)
                .param("session_id", sessionId);
    }
}
