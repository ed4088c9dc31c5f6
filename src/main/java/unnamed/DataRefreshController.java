package unnamed;

import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs its refresh on its looper each time the data set that its observer watches changes.
 */
public class DataRefreshController {
    private final Handler handler;
    private final Runnable refresh;
    /** To register with the data set to watch. */
    public final DataSetObserver observer = new DataChangeObserver(this);

    public DataRefreshController(Looper looper, Runnable refresh) {
        this.handler = new RefreshHandler(this, looper);
        this.refresh = refresh;
    }

    static Handler getHandler(DataRefreshController controller) {
        return controller.handler;
    }

    static void refresh(DataRefreshController controller) {
        controller.refresh.run();
    }
}
