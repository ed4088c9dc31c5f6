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

    /** The screen's view; it shows what the presenter hands it. */
    LabsContract.View2 view;

    public LabsViewModule(LabsContract.View2 view, @Nullable Bundle bundle) {
        this(bundle);
        this.view = view;
    }

    static LabsContract.Presenter providePresenter(LabsContract.View2 view, @Nullable Bundle bundle,
            LabsRepository repository, Navigator navigator, LabsTracker tracker, OfflineToggleStore toggleStore) {
        return new LabsPresenter(view, bundle, repository, navigator, tracker, toggleStore);
    }
}
