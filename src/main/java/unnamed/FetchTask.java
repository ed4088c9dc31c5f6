package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

/**
 * One request of a fetcher: converts its answer and hands it, or its error, to the callback
 * attached to it.
 */
public abstract class FetchTask<S, R> implements ResultCallback2<S> {
    final String tag;
    final BaseFetcher<?> fetcher;
    FetchCallback<R> callback;

    public FetchTask(String tag, BaseFetcher<?> fetcher) {
        this.tag = tag;
        this.fetcher = fetcher;
    }

    @NonNull
    protected abstract R convert(@NonNull S result);

    @Override
    public final void onSuccess(@NonNull S result) {
        this.callback.onOfferLoaded(convert(result));
    }

    @Override
    public final void onError(@NonNull SpongeExceptions spongeExceptions) {
        this.callback.onOfferError(ErrorConverter.from(spongeExceptions));
    }

    @Override
    public final void onEvent(int id) {
        this.fetcher.logSink.debug("%s: event %d", this.tag, id);
    }
}
