package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Consumer publishing a failed result on the presenter's result subject.
 */
public final class LoadErrorConsumer implements Consumer<Throwable> {

    final TrialEndPresenter presenter;

    public LoadErrorConsumer(TrialEndPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        // Publishes a failure with no SKU, so subscribers see the same result type as for
        // verification errors.
        this.presenter.resultSubject.onNext(new TrialEndPresenter.TrialEndResult(false, null, it));
    }
}
