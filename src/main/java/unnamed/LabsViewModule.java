package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * The labs screen's module: the state that the screen is restored from, null on a first start.
 */
public final class LabsViewModule {
    @Nullable
    final Bundle bundle;

    public LabsViewModule(@Nullable Bundle bundle) {
        this.bundle = bundle;
    }
}
