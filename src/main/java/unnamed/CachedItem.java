package unnamed;

/**
 * A row of a cache table.
 */
public class CachedItem extends ItemRecord {
}
