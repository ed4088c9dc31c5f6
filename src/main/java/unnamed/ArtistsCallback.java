package unnamed;

/**
 * Listens to the artists that a source loads for a menu.
 */
public interface ArtistsCallback extends SourceListener<Artist> {
}
