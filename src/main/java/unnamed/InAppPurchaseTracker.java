/*
 * Sends in-app purchase events to the analytics tracker. track builds the JSON payload in an
 * EventPayloadCallable on the RxJava io scheduler and reports it under the "inapp_purchase" event
 * name. Failures while building the payload go to the error consumer.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseTracker {
    private static final String TAG = InAppPurchaseTracker.class.getSimpleName();
    @NonNull
    private EventSource source;
    @NonNull
    private Tracker analytics;

    public InAppPurchaseTracker(@NonNull EventSource source, @NonNull Tracker analytics) {
        this.source = source;
        this.analytics = analytics;
    }

    /**
     * Returns at once, because the payload is built and sent asynchronously; the returned
     * subscription is not kept, so it cannot be cancelled from here.
     */
    public final void track(@NonNull String event, @NonNull String productId) {
        Observable.fromCallable(new EventPayloadCallable(this.source, event, productId)).subscribeOn(Schedulers.io()).subscribe(new Consumer<JSONObject>() {
            @Override
            public final void accept(@NonNull JSONObject payload) {
                InAppPurchaseTracker.this.analytics.track("inapp_purchase", payload);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(@NonNull Throwable error) {
                // Only JSONException leads to a log call; any other error is swallowed silently.
                if (error instanceof JSONException) {
                    String tag = InAppPurchaseTracker.TAG;
                    Logger2.logError();
                }

            }
        });
    }
}
