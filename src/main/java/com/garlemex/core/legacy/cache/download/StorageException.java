package com.garlemex.core.legacy.cache.download;

import android.os.Environment;

import java.io.IOException;

/**
 * Exception thrown when a defined storage is not available to the cache.
 */
public class StorageException extends IOException {

    /**
     * The path of the damaged storage.
     */
    private final String mPath;
    /**
     * The state of the storage.
     */
    private final String mState;

    /**
     * Creates a new {@link StorageException} instance.
     *
     * @param path  the damaged storage path
     * @param state the state of the damaged storage
     */
    public StorageException(final String path, final String state) {

        mPath = path;
        mState = state;
    }

    @Override public String getMessage() {

        // Bad removal and removed both mean the medium is absent; any state not listed below falls
        // through to unknown.
        if (Environment.MEDIA_BAD_REMOVAL.equals(mState) || Environment.MEDIA_REMOVED.equals(mState)) {
            return "Storage is not present.";
        } else if (Environment.MEDIA_CHECKING.equals(mState)) {
            return "Storage is not available yet.";
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(mState)) {
            return "Storage is set as read only.";
        } else if (Environment.MEDIA_NOFS.equals(mState) || Environment.MEDIA_UNMOUNTABLE.equals(mState)
                || Environment.MEDIA_UNMOUNTED.equals(mState)) {
            return "Storage is present but can't be accessed.";
        } else if (Environment.MEDIA_SHARED.equals(mState)) {
            return "Storage is shared through USB.";
        } else {
            return "Storage is in an unknown state.";
        }

    }
}
