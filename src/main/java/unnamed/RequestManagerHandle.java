/*
 * Submits requests to the shared Dispatcher and ties their callbacks to this handle.
 * executeTransformed first cancels earlier requests with the same tag when the new request is
 * cancellable. It then records the request under its tag, registers the callbacks and transformer
 * in the Dispatcher's maps and posts the request to the dispatch handler. stop() removes each
 * request this handle registered from the Dispatcher's callbacks map and forgets the handle's
 * request set. The tag and handle sets are weak-keyed, so a garbage-collected request leaves them
 * on its own.
 */
package unnamed;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class RequestManagerHandle {

    private static final String TAG = RequestManagerHandle.class.getSimpleName();
    // In this class it is read only by executeTransformed, which logs a warning when it is false
    // and then carries on.
    public boolean started;
    private RequestManager2 manager;
    private LogSink logger;

    public RequestManagerHandle(final RequestManager2 manager) {
        this.manager = manager;
        this.started = false;
        this.logger = this.manager.logger;
    }

    public final void stop() {
        started = false;
        final Dispatcher dispatcher = manager.dispatcher;
        // Same lock executeTransformed takes when adding to this map, so a request cannot be added
        // to the set while it is being drained.
        synchronized (dispatcher.managerRequests) {
            final Set requests = dispatcher.managerRequests.get(this);
            if (requests != null) {
                final Iterator iterator = requests.iterator();
                while (iterator.hasNext()) {
                    final Request3 request = (Request3) iterator.next();
                    if (request != null) {
                        dispatcher.callbacks.remove(request);
                    }
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // walking the set.
                    iterator.remove();
                }
            }
            dispatcher.managerRequests.remove(this);
        }
    }


    public final <T> void execute(@NonNull final Request3<T> request, @Nullable final ResultCallback2<T> cacheCallback, @Nullable final ResultCallback3<T> stickyCallback) {
        // executeTransformed with no transformer, so the callbacks receive the raw result type.
        this.executeTransformed(request, null, cacheCallback, stickyCallback);
    }


    public final <SpongeResult, TransformedResult> void executeTransformed(@NonNull final Request3<SpongeResult> request, @Nullable final Transformer<SpongeResult, TransformedResult> transformer, @Nullable final ResultCallback2<TransformedResult> cacheCallback, @Nullable final ResultCallback3<TransformedResult> stickyCallback) {
        if (!started) {
            logger.warn(TAG, "Manager not started or stop - aborting");
        }
        final SpongeResultHolder<SpongeResult, TransformedResult> holder = new SpongeResultHolder<>(request, transformer, cacheCallback, stickyCallback);
        if (holder.request != null) {
            final Class requestClass = holder.request.getClass();
            // Request, sticky callback and transformer are each checked against being an inner
            // class of a Context, because they are stored in the Dispatcher's maps beyond this
            // call.
            Preconditions.checkNotContextInnerClass(requestClass, String.format("To prevent leaks, the request %s should not be an inner class of Context", requestClass));
        }
        if (holder.stickyCallback != null) {
            final Class stickyCallbackClass = holder.stickyCallback.getClass();
            Preconditions.checkNotContextInnerClass(stickyCallbackClass, String.format("To prevent leaks, the stickyCallback %s should not be an inner class of Context", stickyCallbackClass));
        }
        if (holder.transformer != null) {
            final Class transformerClass = holder.transformer.getClass();
            Preconditions.checkNotContextInnerClass(transformerClass, String.format("To prevent leaks, the transformer %s should not be an inner class of Context", transformerClass));
        }

        final Dispatcher dispatcher = manager.dispatcher;
        final Request3 rqRequest3 = holder.request;

        // a cancellable request replaces the pending requests sharing its tag
        if (rqRequest3.cancellable) {
            // Same getTag() value as tag below; old requests under it are cancelled before the new
            // one is added to the set.
            final String previousTag = rqRequest3.getTag();
            if (!TextUtils.isEmpty(previousTag)) {
                synchronized (dispatcher.taggedRequests) {
                    final Set previousRequests = dispatcher.taggedRequests.get(previousTag);
                    if (previousRequests != null && previousRequests.size() != 0) {
                        for (final Request3 previous : (Set<Request3>) previousRequests) {
                            if (previous != null) {
                                dispatcher.logger.debug("Cancelling request %s", previous.getTag());
                                // Setting cancelled lets CacheTask stop at its next check; the
                                // entries in the Dispatcher's maps are then removed, so those maps
                                // no longer route results of the old request.
                                previous.cancelled = true;
                                final ResultCallback2 previousCallback = dispatcher.callbacks.remove(previous);
                                // An Rx-backed request also has its observer cancelled.
                                if (previousCallback instanceof ResultObservable.RequestObserver) {
                                    ((ResultObservable.RequestObserver) previousCallback).cancel();
                                }
                                dispatcher.callbacks.remove(previous);
                                dispatcher.stickyCallbacks.remove(previous);
                                dispatcher.requestProcessors.remove(previous);
                            }
                        }
                        // The emptied set stays in the map and is reused by the add below.
                        previousRequests.clear();
                    }
                }
            }
        }

        final String tag = rqRequest3.getTag();
        // A null or empty tag skips tag tracking, so such a request can neither replace nor be
        // replaced.
        if (!TextUtils.isEmpty(tag)) {
            synchronized (dispatcher.taggedRequests) {
                Set taggedRequests = dispatcher.taggedRequests.get(tag);
                if (taggedRequests == null) {
                    // Weak-keyed set: entries vanish once the request is garbage collected; the
                    // set itself is not synchronized, hence the lock on taggedRequests.
                    taggedRequests = Collections.newSetFromMap(new WeakHashMap<>());
                    dispatcher.taggedRequests.put(tag, taggedRequests);
                }
                taggedRequests.add(rqRequest3);
            }
        }

        final ResultCallback2 cacheCallbackRef = holder.callbackRef == null ? null : holder.callbackRef.get();
        final ResultCallback3 stickyCallbackRef = holder.stickyCallback;

        // A request with no callbacks is not recorded for this handle, so stop() has nothing to
        // remove for it.
        if (cacheCallbackRef != null || stickyCallbackRef != null) {
            synchronized (dispatcher.managerRequests) {
                Set managerRequests = dispatcher.managerRequests.get(this);
                if (managerRequests == null) {
                    managerRequests = Collections.newSetFromMap(new WeakHashMap<>());
                    dispatcher.managerRequests.put(this, managerRequests);
                }
                managerRequests.add(rqRequest3);
            }
            if (cacheCallbackRef != null) {
                dispatcher.callbacks.put(rqRequest3, cacheCallbackRef);
            }
            if (stickyCallbackRef != null) {
                dispatcher.stickyCallbacks.put(rqRequest3, stickyCallbackRef);
            }
        }

        final Transformer transformerRef = holder.transformer;
        if (transformerRef != null) {
            // The transformer is registered even when there are no callbacks.
            dispatcher.requestProcessors.put(rqRequest3, transformerRef);
        }

        final Request3 queued = holder.request;
        dispatcher.logger.debug("Adding new request %s with tag %s", queued.getPath(), queued.getTag());
        // The request travels as the message object, so the work starts on the handler's thread
        // after this method returns.
        final Message message = dispatcher.dispatchHandler.obtainMessage(6, queued);
        dispatcher.dispatchHandler.sendMessage(message);
    }

    /** Runs the request and maps its result with the transformer before the callbacks get it. */
    public final <SpongeResult, TransformedResult> void execute(@NonNull final Request3<SpongeResult> request, @Nullable final Transformer<SpongeResult, TransformedResult> transformer, @Nullable final ResultCallback2<TransformedResult> cacheCallback, @Nullable final ResultCallback3<TransformedResult> stickyCallback) {
        this.executeTransformed(request, transformer, cacheCallback, stickyCallback);
    }
}
