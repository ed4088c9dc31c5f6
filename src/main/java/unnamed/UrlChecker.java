package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Probes whether a URL answers a GET with HTTP 200. The probe runs once per subscription to the
 * returned observables.
 */
public final class UrlChecker {
    @NonNull
    private final CacheMediaFactoryContract urlFactory;

    public UrlChecker(@NonNull CacheMediaFactoryContract urlFactory) {
        this.urlFactory = urlFactory;
    }

    /**
     * Each subscription opens a new blocking connection on the subscribing thread, so the
     * scheduler chosen by the caller decides where the request runs.
     */
    final Observable<Boolean> observeUrlReachable(final String url) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> emitter) {
                checkUrl(url, emitter);
            }
        });
    }

    /**
     * Emits true for status 200 and false for any other status, then completes. An IOException
     * becomes onError, and an opened connection is disconnected in every case.
     */
    public final void checkUrl(String url, ObservableEmitter<Boolean> emitter) {
        HttpConnection2 connection = null;
        try {
            connection = new HttpConnection2((HttpURLConnection) urlFactory.create(url).url.openConnection());
            // The timeout is 10000 ms, or 10 seconds, for connecting. No read timeout is set here.
            connection.urlConnection.setConnectTimeout(10000);
            connection.urlConnection.setRequestMethod("GET");
            connection.urlConnection.connect();
            // Nothing is emitted once the subscriber has disposed, but the request has still been
            // made.
            if (!emitter.isDisposed()) {
                emitter.onNext(connection.urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK);
                emitter.onComplete();
            }
        } catch (IOException exc) {
            if (!emitter.isDisposed()) {
                emitter.onError(exc);
            }
        } finally {
            if (connection != null) {
                connection.urlConnection.disconnect();
            }
        }
    }

    /**
     * Builds its observable the same way as observeUrlReachable, running checkUrl on each
     * subscription.
     */
    final Observable<Boolean> observeUrlReachableDeferred(final String url) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> emitter) {
                checkUrl(url, emitter);
            }
        });
    }
}
