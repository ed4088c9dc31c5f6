package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

/**
 * Opens an offer as the API says it is reached: an in-app purchase of the store's product, or a
 * page at its address; or tells that it could not be reached.
 */
public final class OfferNavigator {
    private final Activity activity;

    public OfferNavigator(Activity activity) {
        this.activity = activity;
    }

    public final void open(String origin, String type, String url) {
        if ("inapp".equals(type)) {
            PurchaseInfo purchase = new PurchaseInfo();
            purchase.sku = url;
            purchase.extra = origin;
            this.activity.startActivity(new Intent(this.activity, InAppPurchaseActivity.class).putExtra(InAppPurchaseActivity.EXTRA_PURCHASE, purchase));
            return;
        }
        ExternalLinkOpener.openUrl(url, url.startsWith("deezer"));
    }

    public final void showError(ErrorConverter error) {
        Toast.makeText(this.activity, StringResources.get("message.error.server"), Toast.LENGTH_LONG).show();
    }
}
