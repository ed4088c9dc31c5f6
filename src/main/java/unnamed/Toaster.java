package unnamed;

import android.widget.Toast;

import deezer.android.app.DZMidlet;

/**
 * Shows a message to the user as a toast, long or short.
 */
public final class Toaster {
    private Toaster() {
    }

    public static void show(String message, boolean longDuration) {
        Toast.makeText(DZMidlet.instance, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
