/*
 * Classifies a device as a tablet purely from its estimated year class, not from its screen.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.device.yearclass.YearClass;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();

    public static boolean isTablet(@NonNull Context context) {
        final int deviceCode = YearClass.get(context);
        new StringBuilder("Current device is detected as a ").append(deviceCode).append(" device");
        AppLog.verbose();

        // E.g. year class 2013 gives true and 2012 gives false.
        return deviceCode > 2012;
    }
}
