package unnamed;

/**
 * Makes the requests of one of the API's services, each named by its tag, for the given API and
 * with the given options.
 */
public interface ApiServiceFactory extends ServiceProvider {
    Object createRequest(String tag, RemoteApi api, RequestOptions options);
}
