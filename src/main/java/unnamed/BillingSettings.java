/*
 * Observable data-binding holder for a single enabled flag, which starts false.
 */
package unnamed;

import android.databinding.BaseObservable;

public final class BillingSettings extends BaseObservable {
    public boolean enabled;

    public BillingSettings() {
    }
}
