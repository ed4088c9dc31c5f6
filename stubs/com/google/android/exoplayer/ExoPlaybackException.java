package com.google.android.exoplayer;

/**
 * Stand-in for ExoPlayer 1 (not served by any registry here): the error that the playback engine
 * reports to its listeners.
 */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
