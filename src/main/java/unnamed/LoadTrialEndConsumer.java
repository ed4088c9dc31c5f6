package unnamed;

/**
 * Consumer loading the trial end state of the dispatched SKU.
 */
public final class LoadTrialEndConsumer implements fnt<String> {

    /**
     * Forwards each dispatched SKU to the presenter.
     */
    final TrialEndPresenter presenter;

    public LoadTrialEndConsumer(TrialEndPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(String it) {
        this.presenter.loadTrialEnd(it);
    }
}
