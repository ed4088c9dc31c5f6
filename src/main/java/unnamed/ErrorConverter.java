package unnamed;

/**
 * A request's error as the API client hands it to its callers; its subclasses tell the kinds of
 * errors apart.
 */
public abstract class ErrorConverter {
}
