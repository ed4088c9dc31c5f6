/*
 * Turns a data-set change into an empty message 0 on the controller's handler, so the refresh runs
 * on that handler's thread and not inside the notifying call.
 */
package unnamed;

import android.database.DataSetObserver;

final class DataChangeObserver extends DataSetObserver {
    final DataRefreshController outer;

    DataChangeObserver(DataRefreshController controller) {
        this.outer = controller;
    }

    @Override
    public final void onChanged() {
        DataRefreshController.getHandler(this.outer).sendEmptyMessage(0);
        super.onChanged();
    }
}
