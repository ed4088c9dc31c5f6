package unnamed;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Factory container for Rx usage.
 */
public final class ResultObservable {

    @NonNull
    final RequestManager requestManager;

    @NonNull
    final LogSink logger;

    ResultObservable(@NonNull RequestManager requestManager) {
        this.requestManager = requestManager;
        this.logger = requestManager.logger;
    }

    static final class RequestSubscription<T> implements ObservableOnSubscribe<RequestResult<T>> {
        @NonNull
        private final RequestManager requestManager;

        @NonNull
        private final LogSink logger;

        @NonNull
        private final Request<T> request;

        @NonNull
        private final AtomicBoolean subscribed = new AtomicBoolean(false);

        RequestSubscription(@NonNull RequestManager requestManager, @NonNull LogSink sponge, @NonNull Request<T> request) {
            this.requestManager = requestManager;
            this.request = request;
            this.logger = sponge;
        }

        @Override
        public final void subscribe(final Emitter<RequestResult<T>> emitter) {
            // Throws if called on the main looper, because the request is run from this call.
            Preconditions.checkArgument(Looper.getMainLooper() != Looper.myLooper(), "Cannot subscribe on the main thread");

            // getAndSet makes a second subscriber, even on another thread, get an error instead of
            // starting the request twice.
            if (subscribed.getAndSet(true)) {
                emitter.onError(new RuntimeException("A Sponge Observable can only be subscribed once. Already subscribed on request " + request.getTag()));
                return;
            }

            logger.debug("subscribing to request %s", request.getTag());

            // stub subscription to act as a cancel signal
            emitter.onSubscribe(new CancellationHandle(request));

            RequestManagerHandle requestManager = this.requestManager.createManager();
            // Marked started before execute so the handle is active when the first result arrives.
            requestManager.started = true;
            requestManager.execute(request, new RequestObserver<T>(emitter, requestManager), null);
        }

    }

    static final class CancellationHandle implements Subscription {
        @NonNull
        private final Request request;

        CancellationHandle(@NonNull Request request) {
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

    static final class RequestObserver<T> implements ResultCallback<T>, CompletionListener {

        @NonNull
        private final Observer<? super RequestResult<T>> observer;

        @NonNull
        private final RequestManagerHandle cancelSignal;

        public RequestObserver(@NonNull Observer<? super RequestResult<T>> observer, @NonNull RequestManagerHandle cancelSignal) {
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
    }

    interface CompletionListener {
        void onDone();
    }
}
