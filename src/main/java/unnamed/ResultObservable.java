/*
 * Exposes a request as an Rx Observable that emits its data or throws its errors. Subscribing
 * starts the request through a fresh manager handle, and RequestObserver turns each success or
 * error into a RequestResult on the stream. ResultTransformer sets the threads, and
 * ResultUnwrapper turns each RequestResult back into data or a thrown error. Disposing the stream
 * only sets the request's cancelled flag.
 */
package unnamed;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Factory container for Rx usage.
 */
public final class ResultObservable {

    @NonNull
    final RequestManager2 requestManager;

    @NonNull
    final LogSink logger;

    ResultObservable(@NonNull RequestManager2 requestManager) {
        this.requestManager = requestManager;
        this.logger = requestManager.logger;
    }

    static final class RequestSubscription<T> implements ObservableOnSubscribe<RequestResult<T>> {
        @NonNull
        private final RequestManager2 requestManager;

        @NonNull
        private final LogSink logger;

        @NonNull
        private final Request3<T> request;

        @NonNull
        private final AtomicBoolean subscribed = new AtomicBoolean(false);

        RequestSubscription(@NonNull RequestManager2 requestManager, @NonNull LogSink sponge, @NonNull Request3<T> request) {
            this.requestManager = requestManager;
            this.request = request;
            this.logger = sponge;
        }

        @Override
        public final void subscribe(final ObservableEmitter<RequestResult<T>> emitter) {
            // Fails through Preconditions when subscribe runs on the main looper's thread; the
            // subscribeOn in ResultTransformer decides which thread that is.
            Preconditions.checkArgument(Looper.getMainLooper() != Looper.myLooper(), "Cannot subscribe on the main thread");

            // getAndSet makes the once-only test atomic: of two racing subscribers exactly one
            // sees false, and the other gets an error instead of a second execution.
            if (subscribed.getAndSet(true)) {
                emitter.onError(new RuntimeException("A Sponge Observable can only be subscribed once. Already subscribed on request " + request.getTag()));
                return;
            }

            logger.debug("subscribing to request %s", request.getTag());

            // stub subscription to act as a cancel signal
            emitter.setCancellable(new CancellationHandle(request));

            // Each subscription gets its own handle, marked started before execute; the observer
            // keeps it so onDone can stop it.
            RequestManagerHandle requestManager = this.requestManager.createManager();
            requestManager.started = true;
            requestManager.execute(request, new RequestObserver<T>(emitter, requestManager), null);
        }

    }

    /**
     * Disposal interrupts nothing here; it only flips the request's cancelled flag, which
     * isCancelled reads back.
     */
    static final class CancellationHandle implements Cancellable {
        @NonNull
        private final Request3 request;

        CancellationHandle(@NonNull Request3 request) {
            this.request = request;
        }

        @Override
        public final void cancel() {
            request.cancelled = true;
        }

        public final boolean isCancelled() {
            return request.cancelled;
        }
    }

    /**
     * Success and error each emit one RequestResult; onDone completes the stream first and then
     * stops the manager handle.
     */
    static final class RequestObserver<T> implements ResultCallback2<T>, CompletionListener {

        @NonNull
        private final Emitter<? super RequestResult<T>> observer;

        @NonNull
        private final RequestManagerHandle cancelSignal;

        public RequestObserver(@NonNull Emitter<? super RequestResult<T>> observer, @NonNull RequestManagerHandle cancelSignal) {
            this.observer = observer;
            this.cancelSignal = cancelSignal;
        }

        @Override
        public final void onDone() {
            observer.onComplete();
            cancelSignal.stop();
        }

        @Override
        public final void onError(@NonNull SpongeExceptions spongeException) {
            // Errors go out through onNext with null data, not onError, so isSuccess is false and
            // ResultUnwrapper later throws them downstream.
            RequestResult<T> result = new RequestResult<>(null, spongeException);
            observer.onNext(result);
        }

        @Override
        public final void onSuccess(@NonNull T data) {
            RequestResult<T> result = new RequestResult<>(data, null);
            observer.onNext(result);
        }

        @Override
        public final void onEvent(int event) {
            // no op
        }

        /** The request was replaced by a newer one with its tag: the subscriber stops waiting. */
        final void cancel() {
            // Completes like a normal finish, so subscribers see onComplete rather than an error.
            onDone();
        }
    }

    interface CompletionListener {
        void onDone();
    }

    /** The request's result, or its errors, once the request is done; run off the main thread. */
    final <T> Observable<T> observable(final Request3<T> request) {
        // Order matters: the schedulers apply to subscription and delivery, and the unwrapper then
        // runs on the transform scheduler, turning error results into stream errors.
        return Observable.create(new RequestSubscription<T>(this.requestManager, this.logger, request))
                .compose(new ResultTransformer(this))
                .map(new ResultUnwrapper(this));
    }
}
