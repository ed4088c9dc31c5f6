package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();

    /**
     * Treats device codes above 2012 as tablets.
     */
    public static boolean isTablet(@NonNull Context context) {
        final int deviceCode = DeviceInfo.getDeviceCode(context);
        new StringBuilder("Current device is detected as a ").append(deviceCode).append(" device");
        AppLog.logVerbose();

        return deviceCode > 2012;
    }
}
