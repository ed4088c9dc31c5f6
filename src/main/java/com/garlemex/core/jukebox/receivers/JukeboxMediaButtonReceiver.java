/*
 * Filters intents for the inherited service receiver, accepting only media-button actions.
 */
package com.garlemex.core.jukebox.receivers;

import android.content.Intent;

import unnamed.FilteredServiceReceiver;

/**
 * Jukebox-specific media-button receiver.
 */
public class JukeboxMediaButtonReceiver extends FilteredServiceReceiver {

    @Override
    protected final boolean accepts(Intent intent) {

        // Calling equals on the constant yields false rather than throwing when the intent has no
        // action.
        return Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction());
    }
}
