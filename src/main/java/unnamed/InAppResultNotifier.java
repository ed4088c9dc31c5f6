package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Hands the result of an in-app request (its id "app_onresult_id_request" and status
 * "app_onresult_status") to the app's parts that wait for it, as a local broadcast.
 */
public final class InAppResultNotifier {
    public static final String ACTION_RESULT = "app_onresult";
    public static final InAppResultNotifier instance = new InAppResultNotifier();

    private InAppResultNotifier() {
    }

    public final void notifyResult(Intent result) {
        LocalBroadcastManager.getInstance(LicenceManager.getContext()).sendBroadcast(result.setAction(ACTION_RESULT));
    }
}
