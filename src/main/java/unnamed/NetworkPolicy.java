/*
 * Builds fixed decision graphs that say which pipeline step comes next, and wraps each in a named
 * policy value. A PolicyNode holds a step kind plus FilterSpec children that pick the next node by
 * outcome: cache hit, dirty, dirty fallback or miss; network success, error or retry; convert
 * success or error. The six graphs are built once in the static block and shared by every instance
 * the factories and copy() return. Inside a graph, transform and deliver nodes are reused by
 * several branches, so the structure is acyclic but not a strict tree. Request3 starts with
 * cacheFirst().
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class NetworkPolicy {
    
    /**
     * Roots of the six shared graphs; every NetworkPolicy of a kind points at the same nodes, so
     * changing a node's children list changes every policy of that kind.
     */
    private static final PolicyNode networkOnlyTree;
    private static final PolicyNode cacheOnlyTree;
    private static final PolicyNode cacheFirstFailsOnDirtyTree;
    private static final PolicyNode networkFirstTree;
    private static final PolicyNode cacheFirstTree;
    private static final PolicyNode forceCacheFirstTree;
    
    /**
     * Display name; it takes part in equals and hashCode and is printed by Request3.describe().
     */
    @NonNull
    final String name;
    /**
     * Root of this policy's graph; the factories and copy() pass an existing root rather than
     * building new nodes.
     */
    @NonNull
    PolicyNode cacheTree;

    private NetworkPolicy(@NonNull String name, @NonNull PolicyNode cachePolicy) {
        super();
        this.name = name;
        this.cacheTree = cachePolicy;
    }

    static {
        // Network only: fetch, convert, transform and deliver
        final PolicyNode networkOnlyDeliver = deliverChain();
        // Network success goes to CONVERT, whose success runs TRANSFORM and then the deliver
        // chain; a convert error, or a network error after the last attempt, goes straight to
        // delivery.
        final FilterSpec networkOnlyTransformNext = FilterSpec.next(networkOnlyDeliver);
        final FilterSpec networkOnlyConverted = FilterSpec.onConvertSuccess(new PolicyNode(NodeType.TRANSFORM, networkOnlyTransformNext));
        final FilterSpec networkOnlyConvertFailed = FilterSpec.onConvertError(networkOnlyDeliver);
        networkOnlyTree = networkChain(
                FilterSpec.onNetworkSuccess(new PolicyNode(NodeType.CONVERT, networkOnlyConverted, networkOnlyConvertFailed)),
                FilterSpec.onNetworkError(networkOnlyDeliver)
        );

        // Cache only: read the cache without going to the network
        final PolicyNode cacheOnlyDeliver = deliverChain();
        final FilterSpec cacheOnlyTransformNext = FilterSpec.next(cacheOnlyDeliver);
        final FilterSpec cacheOnlyHit = FilterSpec.onCacheHit(new PolicyNode(NodeType.TRANSFORM, cacheOnlyTransformNext));
        final FilterSpec cacheOnlyMiss = FilterSpec.onCacheMiss(cacheOnlyDeliver);
        // SPONGE_CACHE_FORCE reads the cache: a hit is transformed and delivered, a miss is
        // delivered as is, and no NETWORK node appears anywhere in this graph.
        cacheOnlyTree = new PolicyNode(NodeType.SPONGE_CACHE_FORCE, cacheOnlyHit, cacheOnlyMiss);

        // Cache first, dirty data goes to the network without a cache fallback
        final PolicyNode dirtyFailDeliver = deliverChain();
        final FilterSpec dirtyFailTransformNext = FilterSpec.next(dirtyFailDeliver);
        // This one transform node is reached both from a fresh cache hit and from a successful
        // convert of network data.
        final PolicyNode dirtyFailTransform = new PolicyNode(NodeType.TRANSFORM, dirtyFailTransformNext);
        final FilterSpec dirtyFailConverted = FilterSpec.onConvertSuccess(dirtyFailTransform);
        final FilterSpec dirtyFailConvertFailed = FilterSpec.onConvertError(dirtyFailDeliver);
        final PolicyNode dirtyFailConvert = new PolicyNode(NodeType.CONVERT, dirtyFailConverted, dirtyFailConvertFailed);
        // Children here are error then success, the reverse of networkOnlyTree; PolicyNode.equals
        // compares lists in order, so this order is part of the graph's identity.
        final PolicyNode dirtyFailNetwork = networkChain(FilterSpec.onNetworkError(dirtyFailDeliver), FilterSpec.onNetworkSuccess(dirtyFailConvert));
        final FilterSpec dirtyFailHit = FilterSpec.onCacheHit(dirtyFailTransform);
        final FilterSpec dirtyFailDirty = FilterSpec.onCacheDirty(dirtyFailNetwork);
        final FilterSpec dirtyFailMiss = FilterSpec.onCacheMiss(dirtyFailDeliver);
        // Three branches and no dirty-fallback one: a dirty entry goes to the network, and if that
        // fails the result is delivered without rereading the cache.
        cacheFirstFailsOnDirtyTree = new PolicyNode(NodeType.SPONGE_CACHE, dirtyFailHit, dirtyFailDirty, dirtyFailMiss);

        // Network first, falls back to the cache on failure
        final PolicyNode networkFirstDeliver = deliverChain();
        final FilterSpec networkFirstTransformNext = FilterSpec.next(networkFirstDeliver);
        final PolicyNode networkFirstTransform = new PolicyNode(NodeType.TRANSFORM, networkFirstTransformNext);
        final FilterSpec networkFirstHit = FilterSpec.onCacheHit(networkFirstTransform);
        final FilterSpec networkFirstMiss = FilterSpec.onCacheMiss(networkFirstDeliver);
        // Forced cache read used only as a fallback, reached from a network error after all
        // attempts or from a convert error on the downloaded data.
        final PolicyNode networkFirstCacheFallback = new PolicyNode(NodeType.SPONGE_CACHE_FORCE, networkFirstHit, networkFirstMiss);
        final FilterSpec networkFirstConverted = FilterSpec.onConvertSuccess(networkFirstTransform);
        final FilterSpec networkFirstConvertFailed = FilterSpec.onConvertError(networkFirstCacheFallback);
        // Network success converts and transforms; both failure kinds share the forced-cache
        // fallback above.
        networkFirstTree = networkChain(
                FilterSpec.onNetworkSuccess(new PolicyNode(NodeType.CONVERT, networkFirstConverted, networkFirstConvertFailed)),
                FilterSpec.onNetworkError(networkFirstCacheFallback)
        );

        // Cache first
        final PolicyNode cacheFirstDeliver = deliverChain();
        final FilterSpec cacheFirstTransformNext = FilterSpec.next(cacheFirstDeliver);
        final PolicyNode cacheFirstTransform = new PolicyNode(NodeType.TRANSFORM, cacheFirstTransformNext);
        final FilterSpec cacheFirstConverted = FilterSpec.onConvertSuccess(cacheFirstTransform);
        final FilterSpec cacheFirstConvertFailed = FilterSpec.onConvertError(cacheFirstDeliver);
        final PolicyNode cacheFirstConvert = new PolicyNode(NodeType.CONVERT, cacheFirstConverted, cacheFirstConvertFailed);
        // Network path of the plain dirty branch: network and convert errors are delivered
        // directly.
        final PolicyNode cacheFirstNetwork = networkChain(FilterSpec.onNetworkError(cacheFirstDeliver), FilterSpec.onNetworkSuccess(cacheFirstConvert));
        final FilterSpec cacheFirstForcedHit = FilterSpec.onCacheHit(cacheFirstTransform);
        final FilterSpec cacheFirstForcedMiss = FilterSpec.onCacheMiss(cacheFirstDeliver);
        // Forced cache read reached only when the dirty-fallback network path fails; a hit is
        // transformed, a miss delivered.
        final PolicyNode cacheFirstForced = new PolicyNode(NodeType.SPONGE_CACHE_FORCE, cacheFirstForcedHit, cacheFirstForcedMiss);
        final FilterSpec cacheFirstFallbackConverted = FilterSpec.onConvertSuccess(cacheFirstTransform);
        final FilterSpec cacheFirstFallbackConvertFailed = FilterSpec.onConvertError(cacheFirstForced);
        final PolicyNode cacheFirstFallbackConvert = new PolicyNode(NodeType.CONVERT, cacheFirstFallbackConverted, cacheFirstFallbackConvertFailed);
        // Second network path, taken on the dirty-fallback branch: unlike cacheFirstNetwork, a
        // network or convert error rereads the cache through cacheFirstForced.
        final PolicyNode cacheFirstFallbackNetwork = networkChain(FilterSpec.onNetworkError(cacheFirstForced), FilterSpec.onNetworkSuccess(cacheFirstFallbackConvert));
        final FilterSpec cacheFirstHit = FilterSpec.onCacheHit(cacheFirstTransform);
        final FilterSpec cacheFirstDirty = FilterSpec.onCacheDirty(cacheFirstNetwork);
        final FilterSpec cacheFirstDirtyFallback = FilterSpec.onCacheDirtyFallback(cacheFirstFallbackNetwork);
        final FilterSpec cacheFirstMiss = FilterSpec.onCacheMiss(cacheFirstDeliver);
        // Four branches: fresh hit, dirty (network, errors delivered), dirty with fallback
        // (network, errors reread the cache) and miss (delivered).
        cacheFirstTree = new PolicyNode(NodeType.SPONGE_CACHE, cacheFirstHit, cacheFirstDirty, cacheFirstDirtyFallback, cacheFirstMiss);

        // Force cache first
        final PolicyNode forceDeliver = deliverChain();
        final FilterSpec forceTransformNext = FilterSpec.next(forceDeliver);
        final PolicyNode forceTransform = new PolicyNode(NodeType.TRANSFORM, forceTransformNext);
        final FilterSpec forceConverted = FilterSpec.onConvertSuccess(forceTransform);
        final FilterSpec forceConvertFailed = FilterSpec.onConvertError(forceDeliver);
        final PolicyNode forceConvert = new PolicyNode(NodeType.CONVERT, forceConverted, forceConvertFailed);
        final PolicyNode forceNetwork = networkChain(FilterSpec.onNetworkError(forceDeliver), FilterSpec.onNetworkSuccess(forceConvert));
        final FilterSpec forceRefreshConverted = FilterSpec.onConvertSuccess(forceTransform);
        // Refresh attempt run after a cached value was delivered: only a network success is
        // followed, and its CONVERT node has only a success branch, into the shared transform.
        final PolicyNode forceRefreshNetwork = networkChain(FilterSpec.onNetworkSuccess(new PolicyNode(NodeType.CONVERT, forceRefreshConverted)));
        final FilterSpec forceFallbackConverted = FilterSpec.onConvertSuccess(forceTransform);
        final FilterSpec forceFallbackConvertFailed = FilterSpec.onConvertError(forceDeliver);
        final PolicyNode forceFallbackNetwork = networkChain(
                FilterSpec.onNetworkSuccess(new PolicyNode(NodeType.CONVERT, forceFallbackConverted, forceFallbackConvertFailed)),
                FilterSpec.onNetworkError(forceDeliver)
        );
        // REFRESH branch: deliver the cached value first, then, as the sticky step's next node,
        // fetch from the network again.
        final FilterSpec forceRefresh = new FilterSpec(deliverChain(FilterSpec.next(forceRefreshNetwork)), FilterSpec.Filter.REFRESH);
        // FALLBACK branch leads to the network path whose network or convert error is delivered.
        final FilterSpec forceFallback = new FilterSpec(forceFallbackNetwork, FilterSpec.Filter.FALLBACK);
        final FilterSpec forcedHit = FilterSpec.onCacheHit(new PolicyNode(NodeType.TRANSFORM, forceRefresh, forceFallback));
        final FilterSpec forcedMiss = FilterSpec.onCacheMiss(forceFallbackNetwork);
        // Forced read on the dirty-fallback branch: a hit gets a fresh TRANSFORM node carrying
        // both REFRESH and FALLBACK specs, a miss goes to the fallback network path.
        final PolicyNode forcedCache = new PolicyNode(NodeType.SPONGE_CACHE_FORCE, forcedHit, forcedMiss);
        final FilterSpec forceHit = FilterSpec.onCacheHit(forceTransform);
        final FilterSpec forceDirty = FilterSpec.onCacheDirty(forceNetwork);
        final FilterSpec forceDirtyFallback = FilterSpec.onCacheDirtyFallback(forcedCache);
        final FilterSpec forceMiss = FilterSpec.onCacheMiss(forceDeliver);
        // Same hit, dirty and miss handling as cacheFirstFailsOnDirtyTree, plus the dirty-fallback
        // branch into forcedCache.
        forceCacheFirstTree = new PolicyNode(NodeType.SPONGE_CACHE, forceHit, forceDirty, forceDirtyFallback, forceMiss);
    }

    /*
        Three network attempts, each retry leading to the next one
     */
    private static PolicyNode networkChain(FilterSpec ...params) {
        // Three nested NETWORK nodes sharing params: the innermost holds only params, the middle
        // adds a retry spec to the innermost, the outer adds a retry spec to the middle. Example:
        // with two params the outer and middle get three-slot arrays and the innermost two
        // children, so the last attempt has no retry branch.
        final FilterSpec retry = FilterSpec.onNetworkRetry(new PolicyNode(NodeType.NETWORK, params));
        // The destination array is one longer than params so it fits the retry spec plus every
        // param.
        final FilterSpec secondRetry = FilterSpec.onNetworkRetry(new PolicyNode(NodeType.NETWORK, (FilterSpec[]) ArrayUtils.concat(retry, params, new FilterSpec[params.length + 1])));
        return new PolicyNode(NodeType.NETWORK, (FilterSpec[]) ArrayUtils.concat(secondRetry, params, new FilterSpec[params.length + 1]));
    }

    private static PolicyNode deliverChain(FilterSpec ...params) {
        // Every graph ends in DELIVER then DELIVER_STICKY; params become the sticky node's
        // children, and when params is empty those children are null, which ends the path.
        final FilterSpec sticky = FilterSpec.next(new PolicyNode(NodeType.DELIVER_STICKY, params));
        return new PolicyNode(NodeType.DELIVER, sticky);
    }

    /** The policy of a request that names none: the network, as for a change sent to the server. */
    public static NetworkPolicy defaultPolicy() {
        return networkOnly();
    }

    public static NetworkPolicy networkOnly() {
        // Each factory returns a new wrapper over the shared root, so two policies of one kind are
        // equal but not identical.
        return new NetworkPolicy("Network only", networkOnlyTree);
    }

    public static NetworkPolicy cacheOnly() {
        return new NetworkPolicy("Cache only", cacheOnlyTree);
    }

    public static NetworkPolicy cacheFirstFailsOnDirty() {
        return new NetworkPolicy("Cache first fails on dirty", cacheFirstFailsOnDirtyTree);
    }

    public static NetworkPolicy networkFirst() {
        return new NetworkPolicy("Network first", networkFirstTree);
    }


    public static NetworkPolicy cacheFirst() {
        return new NetworkPolicy("Cache first", cacheFirstTree);
    }

    public static NetworkPolicy forceCacheFirst() {
        return new NetworkPolicy("Force Cache first", forceCacheFirstTree);
    }

    @NonNull
    public final NetworkPolicy copy() {
        // Only the wrapper is new; the copy shares the same root nodes.
        return new NetworkPolicy(name, cacheTree);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when the names and the graphs are equal; the graph comparison recurses
        // through PolicyNode.equals, visiting shared nodes once per path that reaches them.
        return this == obj || obj != null && getClass() == obj.getClass() && name.equals(((NetworkPolicy) obj).name) && cacheTree
                .equals(((NetworkPolicy) obj).cacheTree);
    }

    @Override
    public final int hashCode() {
        // Graph hash plus 31 times the name hash; the graph hash also walks every node on every
        // path.
        return cacheTree.hashCode() + name.hashCode() * 31;
    }

    /**
     * One step of a policy graph: its kind plus the outcome-keyed specs that lead on from it.
     */
    public static final class PolicyNode {
        @NonNull
        public final NodeType type;
        @Nullable
        @VisibleForTesting
        final List<FilterSpec> children;

        public PolicyNode(@NonNull final NodeType type, FilterSpec... nodes) {
            this.type = type;
            if (ArrayUtils.isEmpty(nodes)) {
                children = null;
            } else {
                this.children = new LinkedList<>();
                Collections.addAll(children, nodes);
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            final PolicyNode policyNode = (PolicyNode) obj;
            if (type != policyNode.type) {
                return false;
            }
            // Two leaves match only when both lists are null; otherwise the lists compare element
            // by element, in order, using FilterSpec.equals.
            return children != null ? children.equals(policyNode.children) : policyNode.children == null;
        }

        @Override
        public final int hashCode() {
            // A leaf hashes to 31 times its type's hash.
            return (children != null ? children.hashCode() : 0) + (type.hashCode() * 31);
        }

    }
}
