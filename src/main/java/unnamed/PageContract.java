package unnamed;

/**
 * A page of the app, named by its path ("/home").
 */
public interface PageContract {
    String getPagePath();
}
