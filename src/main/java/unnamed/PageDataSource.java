package unnamed;

/**
 * Where a list page's data comes from.
 */
public interface PageDataSource {
}
