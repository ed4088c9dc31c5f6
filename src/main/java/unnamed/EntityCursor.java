package unnamed;

import android.database.Cursor;
import android.support.annotation.NonNull;

/**
 * Reads entities of type E from the rows of a cursor: the row that the cursor is on becomes a new
 * entity (read) or fills a given one (bind). A cursor of a table finds its columns once, then
 * populates each entity from them.
 */
public abstract class EntityCursor<E> {
    @NonNull
    protected final Cursor cursor;
    private boolean indexesLoaded;

    protected EntityCursor(@NonNull Cursor cursor) {
        this.cursor = cursor;
    }

    /** Finds the table's columns in the cursor. */
    protected void loadColumnIndexes() {
        throw new IllegalStateException(getClass().getName() + " reads no table's columns");
    }

    @NonNull
    protected E newEntity() {
        throw new IllegalStateException(getClass().getName() + " makes no entity of its own");
    }

    public void populate(@NonNull E entity) {
        throw new IllegalStateException(getClass().getName() + " fills no entity of its own");
    }

    /** Fills the entity from the cursor's row. */
    public void bind(@NonNull Object entity) {
        if (!this.indexesLoaded) {
            loadColumnIndexes();
            this.indexesLoaded = true;
        }
        populate((E) entity);
    }

    /** A new entity of the cursor's row. */
    @NonNull
    public Object read() {
        E entity = newEntity();
        bind(entity);
        return entity;
    }

    @NonNull
    public final E getEntity() {
        return (E) read();
    }

    /** The entity of the row that the cursor is on, read beside another entity of the same row. */
    @NonNull
    public final E readNext() {
        return getEntity();
    }

    protected final int getColumnIndex(ColumnDef column) {
        return this.cursor.getColumnIndex(column.name);
    }

    protected final String getString(int index) {
        return index < 0 || this.cursor.isNull(index) ? null : this.cursor.getString(index);
    }

    protected final int getInt(int index, int defaultValue) {
        return index < 0 || this.cursor.isNull(index) ? defaultValue : this.cursor.getInt(index);
    }

    protected final long getLong(int index) {
        return index < 0 || this.cursor.isNull(index) ? 0L : this.cursor.getLong(index);
    }
}
