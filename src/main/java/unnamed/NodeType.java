/*
 * Step kinds for policy tree nodes: cache, network, convert, transform, delivery.
 */
package unnamed;

public enum NodeType {
    SPONGE_CACHE,
    SPONGE_CACHE_FORCE,
    NETWORK,
    CONVERT,
    TRANSFORM,
    DELIVER,
    DELIVER_STICKY
}
