package com.google.android.exoplayer.audio;

/**
 * Stand-in for ExoPlayer 1's audio output: only the errors that a renderer's listener is told
 * of. The stand-in renderer plays through MediaPlayer and raises none of them.
 */
public final class AudioTrack {

    private AudioTrack() {
    }

    public static final class InitializationException extends Exception {
        public InitializationException(String message) {
            super(message);
        }
    }

    public static final class WriteException extends Exception {
        public WriteException(String message) {
            super(message);
        }
    }
}
