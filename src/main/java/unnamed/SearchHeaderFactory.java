package unnamed;

/** The settings of the search list's images and headers. */
public final class SearchHeaderFactory {
}
