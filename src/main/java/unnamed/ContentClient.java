package unnamed;

import android.content.Context;

/** The client of the app's content API that a screen's requests are sent with. */
public final class ContentClient {
    public final ApiClient apiClient;

    private ContentClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public static ContentClient from(Context context) {
        return new ContentClient(AnalyticsProvider.getApiClient());
    }
}
