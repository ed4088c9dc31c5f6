package unnamed;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs actions on a target one after the other, off the UI thread, then tells its listener that
 * all ended, or the other that one failed (the rest are not run); both are told on that thread.
 */
public final class TaskChain<T> {
    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnErrorListener {
        void onError();
    }

    private final List<UiAction<? super T>> actions;

    private TaskChain(List<UiAction<? super T>> actions) {
        this.actions = actions;
    }

    @SafeVarargs
    public static <T> TaskChain<T> of(UiAction<? super T>... actions) {
        return new TaskChain<T>(Arrays.<UiAction<? super T>>asList(actions));
    }

    public final Disposable run(final T target, final OnCompleteListener complete, final OnErrorListener error) {
        return Completable.fromAction(() -> {
            for (UiAction<? super T> action : this.actions) {
                action.run(target);
            }
        }).subscribeOn(Schedulers.io()).subscribe(complete::onComplete, failure -> error.onError());
    }
}
