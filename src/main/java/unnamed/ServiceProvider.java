package unnamed;

/**
 * Provides the requests of one of the API's services.
 */
public interface ServiceProvider {
}
