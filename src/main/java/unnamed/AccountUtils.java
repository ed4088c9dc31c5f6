package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Null-safe checks on the session's values.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    /** A user id is valid when it is set and is not the anonymous "0". */
    public static boolean isValidUserId(@Nullable String userId) {
        return !TextUtils.isEmpty(userId) && !"0".equals(userId);
    }

    public static boolean isLoggedIn(@Nullable User user) {
        return user != null && isValidUserId(user.getId());
    }

    /** Whether a flag of the session is set; an unknown one is not. */
    public static boolean isTrue(@Nullable Boolean flag) {
        return flag != null && flag;
    }

    /** Whether the licence gives music on demand. */
    public static boolean isPremium(@Nullable LicenceManager licence) {
        return licence != null && licence.hasPermission(LicencePermission.MOD);
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
