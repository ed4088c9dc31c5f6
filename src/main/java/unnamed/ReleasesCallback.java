package unnamed;

/**
 * Listens to the new releases that a source loads for a menu.
 */
public interface ReleasesCallback extends SourceListener<Album> {
}
