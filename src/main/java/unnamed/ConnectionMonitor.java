package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The device's connection as the request manager checks it before a network call, and the app's
 * offline mode.
 */
public class ConnectionMonitor {
    private final ConnectivityManager connectivityManager;
    public final TelephonyManager telephonyManager;
    /** Set when the user puts the app offline: no request goes to the network. */
    public volatile boolean offlineMode;

    public ConnectionMonitor(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public final boolean isDisconnected() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    public final boolean isOnWifi() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether requests may go to the network: connected and not in offline mode. */
    public final boolean isAvailable() {
        return !this.offlineMode && !isDisconnected();
    }

    public final boolean isConnected() {
        return isAvailable();
    }

    public final boolean isOffline() {
        return !isAvailable();
    }

    /** The kind of the active network, such as WIFI or MOBILE, or "none". */
    public final String getConnectionType() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }

    /** The subtype of the active network, such as LTE, or "" when it has none. */
    public final String getConnectionSubtype() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        return info == null || info.getSubtypeName() == null ? "" : info.getSubtypeName();
    }

    /** The device: its maker, model and Android version. */
    public static JSONObject getDeviceInfo() throws JSONException {
        JSONObject device = new JSONObject();
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("os", Build.VERSION.RELEASE);
        return device;
    }

    /**
     * This monitor each time the device's connection changes, while subscribed (a receiver of the
     * connectivity broadcasts).
     */
    public final Observable<ConnectionMonitor> stateChanges = Observable.create(new ObservableOnSubscribe<ConnectionMonitor>() {
        @Override
        public void subscribe(final ObservableEmitter<ConnectionMonitor> emitter) {
            final Context context = LicenceManager.getContext();
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    recordEvent();
                    emitter.onNext(ConnectionMonitor.this);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            emitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() {
                    context.unregisterReceiver(receiver);
                }
            });
        }
    });

    /** The connection changes that the monitor saw, oldest first, each with its time. */
    private final List<String> networkEvents = new ArrayList<>();

    /** Keeps the connection that the device has now, as a change at this time. */
    final synchronized void recordEvent() {
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        this.networkEvents.add(time + " " + getConnectionType() + " " + getConnectionSubtype() + (isDisconnected() ? " disconnected" : " connected"));
    }

    /** The active connection: its kind, subtype, state and the app's offline mode. */
    public final void appendConnectionInfo(StringBuilder report) {
        report.append("type: ").append(getConnectionType())
                .append("\nsubtype: ").append(getConnectionSubtype())
                .append("\nconnected: ").append(!isDisconnected())
                .append("\noffline mode: ").append(this.offlineMode);
    }

    /** Each network that the device has, one a line, with its state. */
    public final void appendAvailableNetworks(StringBuilder report) {
        for (Network network : this.connectivityManager.getAllNetworks()) {
            NetworkInfo info = this.connectivityManager.getNetworkInfo(network);
            if (info != null) {
                report.append(info.getTypeName()).append(' ').append(info.getSubtypeName() == null ? "" : info.getSubtypeName())
                        .append(": ").append(info.getState()).append('\n');
            }
        }
    }

    /** The connection changes seen, one a line, oldest first. */
    public final synchronized void appendNetworkEvents(StringBuilder report) {
        for (String event : this.networkEvents) {
            report.append(event).append('\n');
        }
    }

    /** The user's setting that tracks download over wifi alone. */
    public final boolean isWifiOnly() {
        return Preferences.getInstance().getBoolean("wifi_only", false);
    }
}
