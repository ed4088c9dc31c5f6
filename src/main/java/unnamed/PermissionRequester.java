package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Asks the user for a permission of the device for a screen, and tells the screen's callback the
 * answer; once the user comes back from the system settings, the permission is checked again.
 */
public final class PermissionRequester {
    private static final Map<Activity, Object[]> PENDING = new WeakHashMap<>();

    private PermissionRequester() {
    }

    public static void request(Activity activity, PermissionCallback callback, int requestCode, String permission) {
        PENDING.put(activity, new Object[]{callback, requestCode, permission});
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** The system's answer to the request of the code; 0 is granted. */
    public static void onResult(Activity activity, int requestCode, int result) {
        Object[] pending = PENDING.get(activity);
        if (pending == null || (Integer) pending[1] != requestCode) {
            return;
        }
        PENDING.remove(activity);
        Object held = pending[0];
        PermissionCallback callback = held instanceof WeakReference
                ? (PermissionCallback) ((WeakReference<?>) held).get() : (PermissionCallback) held;
        if (callback == null) {
            return;
        }
        if (result == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(requestCode);
        } else {
            PENDING.put(activity, new Object[]{new WeakReference<>(callback), requestCode, pending[2]});
            callback.onPermissionDenied(requestCode, (String) pending[2]);
        }
    }

    /** The user came back from the settings: the permission that he was denied is checked again. */
    public static void retryAfterSettings(Activity activity) {
        Object[] pending = PENDING.get(activity);
        if (pending != null) {
            onResult(activity, (Integer) pending[1], ContextCompat.checkSelfPermission(activity, (String) pending[2]));
        }
    }
}
