/*
 * Empty options type with no members; AppIndexManager only stores an instance.
 */
package unnamed;

public final class IndexingOptions {
}
