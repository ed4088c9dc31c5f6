package unnamed;

import android.support.annotation.Nullable;

/** A list whose rows can be marked selected. */
public interface SelectionAdapter<T> {
    /** Marks the item's row selected, redrawing it with the payload given. */
    void select(T item, @Nullable Object payload);
}
