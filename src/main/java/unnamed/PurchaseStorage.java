package unnamed;

import io.reactivex.Observable;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/**
 * Keeps the answer of the app's API to a purchase under one key of the preferences, so that the
 * purchase can be verified again from it.
 */
public final class PurchaseStorage {
    public final Preferences store;
    public final String key;

    public PurchaseStorage(Preferences store, String key) {
        this.store = store;
        this.key = key;
    }

    /** The kept answer; an error when none is kept. */
    public final Observable<String> fetchStatus() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                String status = PurchaseStorage.this.store.getString(PurchaseStorage.this.key);
                if (status == null) {
                    throw new NoSuchElementException("No purchase is kept");
                }
                return status;
            }
        });
    }
}
