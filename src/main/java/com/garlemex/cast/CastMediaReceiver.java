/*
 * Turns media button broadcasts into calls on a MediaController. Only key-down events are used.
 * The toggle keys (headset hook and play/pause) flip playback based on isPlaying(). The dedicated
 * play and pause keys act only when they would change the current state, and next/previous are
 * forwarded directly. A broadcast with no key event, or one reaching a receiver built without a
 * controller, is traced and dropped.
 */
package com.garlemex.cast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import unnamed.Logger2;
import unnamed.MediaController;

/**
 * Intercept MediaButton events and route them to the provided {@link MediaController}.
 *
 */
public class CastMediaReceiver extends BroadcastReceiver {
    private static final String TAG = CastMediaReceiver.class.getSimpleName();
    
    /**
     * Stays null when the no-argument constructor is used, which is why onReceive checks it before
     * any key handling.
     */
    @Nullable
    private MediaController mediaController;
    
    /**
     * A receiver built this way has no controller, so a media button event reaching it is
     * ignored.
     */
    public CastMediaReceiver(){
        // Android instantiates receivers through the no-argument constructor
    }
    
    public CastMediaReceiver(@NonNull MediaController mediaController) {
        this.mediaController = mediaController;
    }
    
    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null || mediaController == null) {
                Logger2.trace();
                return;
            }
            
            // A single press produces both a down and an up event. Acting on down alone makes a
            // toggle run once per press instead of twice.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Key codes not listed below, such as stop or fast-forward, do nothing.
                switch (event.getKeyCode()) {
                    // The headset hook button shares the play/pause toggle.
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        if (mediaController.isPlaying()) {
                            mediaController.pause();
                        } else {
                            mediaController.play();
                        }
                        break;
                    // Play is idempotent: pressing it while already playing leaves playback
                    // untouched. Pause below works the same way.
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        if (!mediaController.isPlaying()) {
                            mediaController.play();
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (mediaController.isPlaying()) {
                            mediaController.pause();
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        mediaController.next();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        mediaController.previous();
                        break;
                }
            }
        }
    }
}
