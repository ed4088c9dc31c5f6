package unnamed;

/**
 * Listens to the mixes that a source loads for a menu.
 */
public interface MixesCallback extends SourceListener<ThemeRadio> {
}
