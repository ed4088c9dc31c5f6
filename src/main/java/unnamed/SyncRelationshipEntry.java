/*
 * Holds one relationship record linking two numeric ids, with a kind and an order; toString shows
 * only the two ids.
 */
package unnamed;

/**
 * This class contains package protected members.
 */
public final class SyncRelationshipEntry {

    public int from;
    public int to;
    public String kind;
    int order;

    public SyncRelationshipEntry() {
    }

    @Override
    public final String toString() {
        return String.format("Sync.RelationshipEntry [#%d -> #%d]", this.from, this.to);
    }
}
