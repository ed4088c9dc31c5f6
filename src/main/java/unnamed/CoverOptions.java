package unnamed;

/**
 * Each switch decides whether the cache lookup is tried for one kind of track.
 */
public interface CoverOptions {

    boolean allowsLocalCache();

    boolean allowsNetwork();

    boolean allowsFallback();

}
