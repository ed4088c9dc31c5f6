package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observes a change of the user's library; a change that failed is logged.
 */
public class ResultCallback4 implements CompletableObserver {
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        Logger2.debug();
    }

    @Override
    public void onError(Throwable error) {
        Logger2.error(error);
    }
}
