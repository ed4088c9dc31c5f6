package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlemex.core.jukebox.JukeboxService;

/**
 * Abstract {@link BroadcastReceiver} implementation that starts service
 * in {@link #onReceive(Context, Intent) onReceive} method only if
 * received {@link Intent} is accepted (according to {@link #accepts(Intent)}
 * implementation in subclasses)
 *
 */
public abstract class FilteredServiceReceiver extends BroadcastReceiver {

    /**
     * Class simple name for logging purpose
     */
    private static final String TAG = FilteredServiceReceiver.class.getSimpleName();

    /**
     * The service is started only for intents the subclass accepts; all others are logged and
     * dropped.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {

        // The built string is discarded; only the Logger2 call has an effect.
        new StringBuilder("onReceive(...,").append(intent).append(")");
        Logger2.logReceive();
        if (accepts(intent)) {
            context.startService(JukeboxService.buildServiceIntent(context, intent));
        }
    }

    /**
     * Checks if subclass accepts processed {@link Intent}
     */
    protected abstract boolean accepts(Intent intent);
}
