/*
 * On a data change, reloads the list first and then notifies the list's own listeners, so they see
 * the reloaded contents.
 */
package unnamed;

import android.database.DataSetObserver;

final class RefreshObserver extends DataSetObserver {
    final RefreshableList outer;

    RefreshObserver(RefreshableList list) {
        this.outer = list;
    }

    @Override
    public final void onChanged() {
        this.outer.reload();
        RefreshableList.notifyChanged(this.outer);
    }
}
