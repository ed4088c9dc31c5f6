/*
 * Turns Android audio focus changes into AudioFocusCallback calls and remembers why focus was
 * lost, so it can react when focus returns. onAudioFocusChange sets the canDuck, transientLoss,
 * callingNow, wasCallingAtLoss and resumeAfterFocus flags as it calls the matching callback.
 * handleFocusGain reads and clears those flags when focus comes back. The telephony call state
 * decides whether a loss counts as call-related, and only a call-related loss leads to onResume.
 * abandonFocus refuses to act while resumeAfterFocus is set, so that flag must be cleared first.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public static final String TAG = AudioFocusHandler.class.getSimpleName();
    @NonNull
    public final AudioManager audioManager;
    @NonNull
    private final TelephonyManager telephonyManager;
    /**
     * True when the last permanent focus loss happened while the phone call state was not idle.
     */
    private boolean wasCallingAtLoss;
    public boolean canDuck;
    /**
     * Set by a transient loss outside a call when a callback exists; cleared on gain after
     * onTransientResume.
     */
    public boolean transientLoss;
    // set to true when focus is lost because of a call received
    private boolean callingNow;
    // stores whether there is currently an audio play intent
    public boolean playRequested;
    // set to true when audio should resume after audio focus is gained
    public boolean resumeAfterFocus;
    @Nullable
    public AudioFocusCallback focusCallback;

    public AudioFocusHandler(@NonNull Context context, @NonNull AudioFocusCallback callback) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        focusCallback = callback;
    }

    public final void handleFocusGain(boolean requestFocus) {
        Logger2.logInfo();
        // Ducking is undone in preference to a transient pause; if both flags are set, only
        // canDuck is cleared on this gain.
        if (canDuck) {
            if (focusCallback != null) {
                focusCallback.onUnduck();
            }
            canDuck = false;
        } else if (transientLoss) {
            if (focusCallback != null) {
                focusCallback.onTransientResume();
            }
            transientLoss = false;
        }
        // Example: a permanent loss during a call sets wasCallingAtLoss, so a gain with
        // playRequested true ends in onResume; a permanent loss with no call never reaches this
        // branch.
        if (requestFocus && resumeAfterFocus && (wasCallingAtLoss || callingNow)) {
            if (playRequested) {
                if (focusCallback != null) {
                    focusCallback.onResume();
                }
                resumeAfterFocus = false;
            } else {
                // Must be cleared before abandonFocus, which returns false without abandoning
                // while resumeAfterFocus is true.
                resumeAfterFocus = false;
                abandonFocus();
            }
            wasCallingAtLoss = false;
            callingNow = false;
        }
    }

    public final boolean abandonFocus() {
        if (resumeAfterFocus) {
            Logger2.logInfo();
            return false;
        }
        Logger2.logInfo();
        wasCallingAtLoss = false;
        callingNow = false;
        int abandonFocus = audioManager.abandonAudioFocus(this);
        // 1 is AudioManager.AUDIOFOCUS_REQUEST_GRANTED, so true means the system accepted the
        // release.
        return abandonFocus == 1;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Whether there is currently an audio focus loss because a call is received
        boolean isCallingNow = false;
        // Cases follow the AudioManager focus constants: -3 is a transient loss that may duck, -2
        // a transient loss, -1 a permanent loss and 1 a gain; other values are only logged.
        switch (focusChange) {
            case -3:
                Logger2.logInfo();
                if (focusCallback != null) {
                    focusCallback.onDuck();
                }
                canDuck = true;
                break;
            case -2:
                Logger2.logInfo();
                if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                    isCallingNow = true;
                }
                callingNow = isCallingNow;
                new StringBuilder("is calling : ").append(callingNow);
                Logger2.logInfo();
                // During a call a transient loss is handled like a pause that should later resume;
                // with no callback neither flag changes.
                if (callingNow) {
                    if (focusCallback != null) {
                        resumeAfterFocus = true;
                        focusCallback.onPause();
                    }
                } else if (focusCallback != null) {
                    transientLoss = true;
                    focusCallback.onTransientPause();
                }
                break;
            case -1:
                Logger2.logInfo();
                if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                    isCallingNow = true;
                }
                wasCallingAtLoss = isCallingNow;
                new StringBuilder("is calling : ").append(wasCallingAtLoss);
                Logger2.logInfo();
                if (focusCallback != null) {
                    focusCallback.onPause();
                }
                // Set on every permanent loss, even with no callback, so abandonFocus stays
                // blocked until a gain or a caller clears it.
                resumeAfterFocus = true;
                break;
            case 1:
                handleFocusGain(true);
                break;
            default:
                Logger2.logVerbose();
                break;
        }
    }

    public interface AudioFocusCallback {
        void onPause();

        void onResume();

        void onDuck();

        void onUnduck();

        void onTransientPause();

        void onTransientResume();
    }
}
