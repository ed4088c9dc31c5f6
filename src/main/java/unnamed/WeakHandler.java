package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A handler that holds its target weakly: messages that arrive once the target is gone are
 * dropped.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> target;

    public WeakHandler(@NonNull Looper looper, @NonNull T target) {
        super(looper);
        this.target = new WeakReference<>(target);
    }

    @Override
    public final void handleMessage(Message message) {
        T object = this.target.get();
        if (object != null) {
            handleMessage(message, object);
        }
    }

    public abstract boolean handleMessage(@NonNull Message message, @NonNull Object target);
}
