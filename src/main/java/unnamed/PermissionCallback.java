package unnamed;

import android.support.annotation.NonNull;

/** Told whether the user granted the permission that a screen asked for, by request code. */
public interface PermissionCallback {
    void onPermissionGranted(int requestCode);

    void onPermissionDenied(int requestCode, @NonNull String permission);
}
