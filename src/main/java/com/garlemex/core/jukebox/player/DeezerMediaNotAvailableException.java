package com.garlemex.core.jukebox.player;

/**
 * The media of a track cannot be had.
 */
public class DeezerMediaNotAvailableException extends Exception {
    public DeezerMediaNotAvailableException(String message) {
        super(message);
    }
}
