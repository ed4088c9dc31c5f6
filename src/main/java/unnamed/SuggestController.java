/*
 * Turns each typed query into suggestion work on the main thread. search() cancels anything still
 * pending for the previous query and reports the new one. An empty query asks for trending
 * searches. Otherwise, after a delay that shrinks as the input grows, the query is pushed into the
 * online suggestion stream and a cache-only fallback request is armed 2500 ms later. The online
 * stream cancels that fallback when it gets a non-empty answer. start() must run before search()
 * so the subjects have subscribers, and stop() tears the streams and all pending handler work
 * down.
 */
package unnamed;

import android.app.SearchableInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class SuggestController {
    /**
     * Connection monitor whose stateChanges stream RetryFunc waits on before retrying a trending
     * load after a network error.
     */
    final ConnectionMonitor recentQueries;
    private final static Object LOCK = new Object();
    private final static String TAG = SuggestController.class.getSimpleName();

    final SuggestHost host;

    private SearchableInfo searchableInfo;
    /**
     * Whether sendSuggestRequest has already sent its cache-only request for the current search.
     * Each search() resets it, so at most one such request goes out per query.
     */
    private boolean requestSent;
    private boolean offlineQuery;

    /**
     * Receives each query once its delay has passed. start() switchMaps it through
     * SuggestFlatMapper, so a newer query cancels the online call of the previous one.
     */
    @NonNull
    final PublishSubject<SearchQuery> requests = PublishSubject.create();
    /**
     * Emits a bare marker for each empty search. start() turns each marker into a trending load on
     * the io scheduler and delivers the list on the main thread.
     */
    @NonNull
    final PublishSubject<Object> readySignal = PublishSubject.create();

    /**
     * Holds both subscriptions made in start(). clear() in stop() disposes them and leaves the
     * container usable for a later start().
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    final Callbacks callbacks;

    public interface Callbacks {
        void onSuggestions(@NonNull SearchQuery query, SuggestionResult result);

        void onHistoryLoaded(@NonNull List<TrendingSearch> result);

        void onFeedbackLoaded(@NonNull SearchQuery query, HistoryResult historyResult);


        void onSuggestError(@NonNull SearchQuery query, SuggestRequestError error);

        void onQueryChanged(@NonNull SearchQuery query);

        void onSuggestComplete(@NonNull SearchQuery query);

        void onSuggestResult(@NonNull SearchQuery query, @Nullable SuggestionResult result);
    }

    public SuggestController(@NonNull SuggestHost host,
                             @NonNull SearchableInfo searchableInfo,
                             @NonNull Callbacks callbacks,
                             @NonNull ConnectionMonitor recentQueries) {
        this.recentQueries = recentQueries;

        this.offlineQuery = true;
        this.searchableInfo = searchableInfo;
        this.host = host;
        this.callbacks = callbacks;
    }

    /**
     * Runs on the main looper. Message 1 is the cache-only fallback armed 2500 ms after the online
     * request, and its obj is the SearchQuery to send.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
                case 1:
                    sendSuggestRequest((SearchQuery) msg.obj);
                    break;
            }
        }
    };

    /**
     * start() installs this listener on the host. A result and a no-result answer both end in
     * onSuggestResult, the latter with null.
     */
    final QueryListener listener = new SimpleQueryListener() {
        @Override
        public void onHistory(@NonNull SearchQuery query, HistoryResult feedback) {
            callbacks.onFeedbackLoaded(query, feedback);
        }

        @Override
        public void onResult(@NonNull SearchQuery query, SuggestionResult result) {
            callbacks.onSuggestResult(query, result);
        }

        @Override
        public void onNoResult(@NonNull SearchQuery query) {
            callbacks.onSuggestResult(query, null);
        }
    };

    /**
     * Starts a search for the given query.
     *
     * @param query The input query
     */
    public final void search(@NonNull final SearchQuery query) {
        // Query text that DeviceUtils2.isEmpty treats as empty takes the trending path; any other
        // text takes the suggestion path.
        offlineQuery = DeviceUtils2.isEmpty(query.query);

        // Prepare the handler
        this.handler.removeCallbacksAndMessages(null);
        // Drops the previous query's pending posts and fallback message first, then clears
        // requestSent so this query can send its own cache-only request.
        requestSent = false;
        if (offlineQuery) {
            this.readySignal.onNext(LOCK);
        }

        // Posted rather than run inline, so the change is reported on the main thread after this
        // call returns and before the delayed step posted below.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onQueryChanged(query);

                host.postQuery(searchableInfo, query);
            }
        });

        // The delay is computed from the raw input. The removeCallbacksAndMessages in the next
        // search() cancels this step if typing goes on.
        if (!offlineQuery) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callbacks.onSuggestComplete(query);
                    requests.onNext(query);
                    // Drops any earlier fallback so only one message 1 is pending.
                    handler.removeMessages(1);
                    Message msg = handler.obtainMessage(1, query);
                    // If no non-empty online result arrives within 2500 ms, handleMessage sends
                    // the cached request.
                    handler.sendMessageDelayed(msg, 2500);
                }
            }, calculateDelay(query.input));
        }
    }

    /**
     * Starts at 500 ms and multiplies by 0.85 for each character past the first, truncating to
     * whole ms each time. Lengths 1 to 5 give 500, 425, 361, 306 and 260, and from length 6 on the
     * 250 ms floor applies. Empty or null input gives 0.
     */
    private static long calculateDelay(CharSequence query) {
        if (TextUtils.isEmpty(query)) {
            return 0;
        }

        long timeout = 500;
        for (int i = 1; i < query.length(); i++) {
            timeout *= 0.85f;
        }

        // Never wait less than 250 ms for a non-empty query
        return Math.max(timeout, 250);
    }

    /**
     * Sends at most one cache-only suggestion request per search(), and only for non-empty query
     * text. The answer goes to a HostCallback built for the host and the query.
     */
    final void sendSuggestRequest(@NonNull final SearchQuery query) {
        // Process suggest
        if (!requestSent && !DeviceUtils2.isEmpty(query.query)) {
            SuggestHost inst = this.host;
            // Requires the host to also be a HostComponents; otherwise this cast throws
            // ClassCastException.
            DlConfig stillOnline = ((HostComponents) inst).components;

            SuggestRequestParams request = new SuggestRequestParams(stillOnline.cacheStore.userId,
                    stillOnline.cacheStore.country, stillOnline.cacheStore.language,
                    stillOnline.cacheStore.deviceId, stillOnline.cacheStore.platform,
                    stillOnline.cacheStore.appVersion, query.query, inst.sessionId);

            // Offline mode
            RequestBuilder builder = RequestBuilder.create(request);
            builder.policy = NetworkPolicy.cacheOnly();
            builder = builder.withArgs2(StringKeys.SEARCH_QUERY, new Object[]{query.query});
            // Tag the request
            builder.tag = "offline_suggest";
            RequestManagerHandle store = ((HostComponents) inst).requestHandle;
            Request3<JsonNode> result = builder.build();

            SuggestionMapper mapper = new SuggestionMapper();
            store.execute(result, mapper, new SuggestHost.HostCallback(inst, query), null);

            // Raised once the request is handed off. Later calls for the same search then do
            // nothing until search() resets the flag; these come from the fallback message, an
            // online error, an empty online result or searchAutocomplete.
            requestSent = true;
        }
    }

    /**
     * Starts answering: each query handed on after its delay asks for online suggestions (a newer
     * query drops the answer of an older one), an empty query loads the trending searches (off
     * the main thread), and the host's answers reach this controller's listener. Until stop.
     */
    public final void start() {
        this.host.listener = this.listener;
        this.disposables.add(this.requests.switchMap(new SuggestFlatMapper(this)).subscribe());
        // The second observeOn brings the loaded list back to the main thread for
        // HistorySubscriber. A load still pending when a new signal arrives is dropped by
        // switchMap.
        this.disposables.add(this.readySignal.observeOn(Schedulers.io()).switchMap(new ListFlatMapper(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HistorySubscriber(this)));
    }

    /**
     * Undoes start(): it disposes the streams, removes any pending posts and fallback message, and
     * detaches the listener from the host.
     */
    public final void stop() {
        this.disposables.clear();
        this.handler.removeCallbacksAndMessages(null);
        this.host.listener = null;
    }

    /** Shows the cached suggestions of the query at once, while its online ones wait their delay. */
    public final void searchAutocomplete(@NonNull SearchQuery query) {
        // Shares requestSent with the fallback paths. Once this has sent, they send nothing more
        // until the next search().
        sendSuggestRequest(query);
    }
}
