/*
 * Runs the controller's refresh on the given looper for every message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RefreshHandler extends Handler {
    final DataRefreshController outer;

    RefreshHandler(DataRefreshController controller, Looper looper) {
        super(looper);
        this.outer = controller;
    }

    @Override
    public final void dispatchMessage(Message message) {
        // Overriding dispatchMessage skips both handleMessage and posted Runnables; any message,
        // whatever its what value, only triggers a refresh.
        DataRefreshController.refresh(this.outer);
    }
}
