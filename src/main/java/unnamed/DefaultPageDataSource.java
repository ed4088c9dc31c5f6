package unnamed;

/**
 * The data source of a list page whose content loads its own data from the API.
 */
public final class DefaultPageDataSource implements PageDataSource {
}
