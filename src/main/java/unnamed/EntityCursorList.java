package unnamed;

import android.database.Cursor;
import android.support.annotation.NonNull;

import java.io.Closeable;
import java.util.AbstractList;

/**
 * The rows of a cursor as a list of entities, each read when it is asked for; closing the list
 * closes the cursor.
 */
public final class EntityCursorList<E> extends AbstractList<E> implements Closeable {
    @NonNull
    private final Cursor cursor;
    @NonNull
    private final EntityCursor<E> reader;

    public EntityCursorList(@NonNull Cursor cursor, @NonNull EntityCursor<E> reader) {
        this.cursor = cursor;
        this.reader = reader;
    }

    @Override
    public final E get(int index) {
        if (!this.cursor.moveToPosition(index)) {
            throw new IndexOutOfBoundsException("No row " + index + " of " + size());
        }
        return (E) this.reader.read();
    }

    @Override
    public final int size() {
        return this.cursor.isClosed() ? 0 : this.cursor.getCount();
    }

    @Override
    public final void close() {
        this.cursor.close();
    }
}
