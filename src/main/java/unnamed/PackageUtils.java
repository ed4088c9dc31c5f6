package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** Whether an app of the device takes voice searches. */
    public static boolean isAvailable(PackageManager packageManager) {
        return !packageManager.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
    }
}
