package unnamed;

/**
 * The app's remote API: the server that its requests go to.
 */
public final class RemoteApi {
    public final String baseUrl;

    public RemoteApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The region that the app's requests are made from: the device's country. */
    public final String getRegion() {
        return java.util.Locale.getDefault().getCountry();
    }
}
