package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import deezer.android.app.DZMidlet;

/**
 * An abstraction for a mobile app store.
 */
public abstract class AppStore {

    /** The Android package name of the application */
    protected String packageName;

    /**
     * Constructor
     */
    protected AppStore() {
        // Reads the static context, so it must be set before any store is created.
        this.packageName = DZMidlet.instance.getPackageName();
        // A missing package name, or one without "deezer" in it, falls back to the fixed name used
        // in store URLs.
        if (this.packageName == null || !this.packageName.contains("deezer")) {
            this.packageName = "deezer.android.app";
        }
    }

    /**
     * Gets the app store name.
     *
     * @return the name of the app store.
     */
    public abstract String getName();

    /**
     * Gets a boolean indicating whether {@link #getPackageId()} should be used to check
     * whether
     * the store is installed, or not.
     *
     * @return {@code true} to check, {@code false} otherwise.
     */
    public abstract boolean requiresInstallCheck();

    /**
     * Gets the Android package id corresponding to the actual app store client. It is used
     * to
     * check whether the store is installed, or not.
     *
     * @return a valid Android package id, or {@code null}.
     */
    protected abstract String getPackageId();

    /**
     * Gets a URL to download the app from the app store.
     *
     * @return a valid URL pointing to the app, or {@code null}.
     */
    public abstract String getStoreUrl();

    /**
     * Checks whether the AppStore is installed, or not.
     *
     * @return {@code true} if it is installed, or {@code false} otherwise.
     */
    public final boolean isInstalled() {
        // Stores without an install check are always reported as installed.
        if (this.requiresInstallCheck()) {
            PackageManager packageManager = DZMidlet.instance.getApplicationContext()
                    .getPackageManager();
            try {
                // Only whether the lookup throws matters; the returned package info is not used.
                packageManager.getPackageInfo(this.getPackageId(), PackageManager.GET_META_DATA);
                return true;
            } catch (NameNotFoundException ignored) {
                return false;
            }
        }
        return true;
    }
}
