package unnamed;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

/**
 * The purchase screen's payment graph: its flow, its state and its context.
 */
public interface PaymentComponent {
    void inject(InAppPurchaseActivity activity);
}
