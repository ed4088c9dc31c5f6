package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.Locale;

/**
 * Who asks the API, from where: the logged-in user, the device's country and language, the
 * device's id, the platform and the app's version.
 */
public final class RequestOrigin {
    public final String userId;
    public final String country;
    public final String language;
    public final String deviceId;
    public final String platform = "android";
    public final String appVersion;

    public RequestOrigin(Context context) {
        this.userId = LicenceManager.getUserId();
        this.country = Locale.getDefault().getCountry();
        this.language = Locale.getDefault().getLanguage();
        this.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        this.appVersion = version;
    }
}
