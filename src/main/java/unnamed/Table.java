package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A table of the content cache: the records of one kind that the API's answers brought, by id.
 */
public class Table<S, I> {
    private final Map<I, S> records = new ConcurrentHashMap<>();
    private final Transformer<S, I> idOf;

    /** A table whose records are keyed by what the transformer reads from them. */
    public Table(Transformer<S, I> idOf) {
        this.idOf = idOf;
    }

    /** The stored record of the record's id, or null. */
    public final S find(S record) {
        I id = this.idOf.transform(record);
        return id == null ? null : this.records.get(id);
    }

    /** The stored record of that id, or null. */
    public final S findById(I id) {
        return this.records.get(id);
    }
}
