package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import deezer.android.app.DZMidlet;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

/**
 * The session's state as the parts that wait on it read it: ready once a user is logged in.
 */
public final class ConfigProvider {
    /**
     * Tells the consumer whether the session is ready each time the stored session changes (a
     * login or a logout), until the subscription is disposed.
     */
    public final Disposable observeReadiness(final Consumer<Boolean> observer) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final SharedPreferences preferences = DZMidlet.instance.getSharedPreferences("session", Context.MODE_PRIVATE);
                final SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences changed, String key) {
                        emitter.onNext(isReady());
                    }
                };
                preferences.registerOnSharedPreferenceChangeListener(listener);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        preferences.unregisterOnSharedPreferenceChangeListener(listener);
                    }
                });
            }
        }).subscribe(observer);
    }

    public final boolean isReady() {
        SessionProvider.ensureLoaded();
        return SessionProvider.getUser() != null;
    }
}
