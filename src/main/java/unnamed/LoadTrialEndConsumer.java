package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Consumer loading the trial end state of the dispatched SKU.
 */
public final class LoadTrialEndConsumer implements Consumer<String> {

    /**
     * Forwards each dispatched SKU to the presenter.
     */
    final TrialEndPresenter presenter;

    public LoadTrialEndConsumer(TrialEndPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(String it) {
        this.presenter.loadTrialEnd(it);
    }
}
