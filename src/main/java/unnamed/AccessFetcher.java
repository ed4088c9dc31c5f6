package unnamed;

/**
 * Fetches access data for a screen: started and stopped with it, so that no answer reaches a
 * stopped screen.
 */
public interface AccessFetcher {
    void start();

    void stop();
}
