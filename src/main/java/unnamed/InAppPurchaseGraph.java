package unnamed;

import android.content.Context;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

/**
 * The in-app purchase graph: the purchase screen's view model, and the presenter and context
 * that its payment graph is built on.
 */
public interface InAppPurchaseGraph {
    void inject(InAppPurchaseActivity activity);

    PurchasePresenter presenter();

    Context context();
}
