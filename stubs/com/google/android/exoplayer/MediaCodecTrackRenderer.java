package com.google.android.exoplayer;

import unnamed.MediaRenderer;

/**
 * Stand-in for ExoPlayer 1's decoding renderer: a renderer whose decoder (here the platform's
 * MediaPlayer) may fail to start.
 */
public abstract class MediaCodecTrackRenderer extends MediaRenderer {

    public static final class DecoderInitializationException extends Exception {
        public DecoderInitializationException(Throwable cause) {
            super(cause);
        }
    }
}
