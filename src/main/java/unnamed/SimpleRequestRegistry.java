package unnamed;

/**
 * The registry of one API service: its requests are made by the service's factory, by tag.
 */
public final class SimpleRequestRegistry<T extends ApiServiceFactory> implements RequestRegistry<T> {
    final T factory;

    public SimpleRequestRegistry(T factory) {
        this.factory = factory;
    }

    /** The request of the tag, for the API and with the options given. */
    public final RequestSpec create(String tag, RemoteApi api, RequestOptions options) {
        return (RequestSpec) this.factory.createRequest(tag, api, options);
    }
}
