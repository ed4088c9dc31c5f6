package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * A list that reloads when the data set that its observer watches changes, then tells its own
 * observers.
 */
public abstract class RefreshableList extends DataSetObservable {
    /** To register with the data set to watch. */
    public final DataSetObserver observer = new RefreshObserver(this);

    protected abstract void reload();

    static void notifyChanged(RefreshableList list) {
        list.notifyChanged();
    }
}
