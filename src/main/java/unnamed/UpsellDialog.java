package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Tells the user that a feature needs another offer, on the user offers dialog.
 */
public final class UpsellDialog {
    private final Context context;

    public UpsellDialog(Context context) {
        this.context = context;
    }

    /** Opens the dialog for the feature, on the offer of the id, or on the user's own offer when null. */
    public final void show(String offerId, String feature) {
        Bundle extras = new Bundle();
        if (offerId != null) {
            extras.putString("EXTRA_OFFER_ID", offerId);
        }
        extras.putString("EXTRA_ORIGIN", feature);
        EventLoggerBuilder.with(this.context).withRequest(new LogRequest("com.garlemex.android.ui.activity.UserOffersDialogActivity", extras, 0)).send();
    }
}
