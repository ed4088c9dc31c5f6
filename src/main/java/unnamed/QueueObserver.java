package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

/**
 * Observes the info entries of the audio queue provider and caches the values read from
 * the player state. Registered {@link Listener}s are notified when the skip count changes.
 */
public class QueueObserver extends ContentObserver {

    private static final String LOG_TAG = QueueObserver.class.getSimpleName();

    public int skipCount = 0;
    /**
     * These sentinel starting values make the first refresh report a change.
     */
    public int repeatMode = -42;
    public boolean shuffled = false;
    private boolean isMod = false;
    private int uiPosition = -666;
    private long position = -1L;
    private final PlaybackQueue playerState;
    public List<Listener> listeners = new LinkedList<>();
    private Context context;

    /**
     * Constructs a content observer and registers it for the info uri of the player state.
     */
    public QueueObserver(@NonNull Context context, @NonNull PlaybackQueue playerState) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        this.playerState = playerState;
        Uri baseUri = this.playerState.getCursor().infosUri;
        // Descendants are observed as well, so single "infos/<name>" entries also reach onChange.
        this.context.getContentResolver().registerContentObserver(baseUri, true, this);
    }

    /**
     * Re-reads every observed value from the player state.
     */
    public final void release() {
        // Despite its name, this re-reads every value and fires each change callback whose value
        // differs.
        refreshRepeatMode();
        refreshUiPosition();
        refreshMod();
        refreshShuffled();
        refreshSkipCount();
    }

    /**
     * Called when the repeat mode changes.
     */
    public void onRepeatModeChanged(int repeatMode) {
    }

    public final long getPosition() {
        return position;
    }

    public final boolean isReady() {
        return shuffled;
    }

    public final int getState() {
        return skipCount;
    }

    public final boolean isEnginePlaying() {
        return isMod;
    }

    /**
     * Called whenever the shuffled value changes.
     *
     * @see #onChange(boolean, Uri)
     */
    public void onShuffleChanged() {
    }

    /**
     * Called whenever the UI position changes.
     *
     * @see #onChange(boolean, Uri)
     */
    public void onUiPositionChanged() {
    }

    /**
     * Notifies all listeners; called whenever the skip count changes.
     *
     * @see #onChange(boolean, Uri)
     */
    public void notifyListeners() {
        for (Listener l : listeners) {
            l.onChanged();
        }
    }

    /**
     * Called when the queue has been cleared.
     *
     * @see #onChange(boolean, Uri)
     */
    public void onQueueCleared() {
    }

    /**
     * Re-reads the repeat mode and reports it if it changed.
     */
    public final void refreshRepeatMode() {
        Logger2.debug();
        int repeatMode = this.repeatMode;
        // The repeat mode is read from getPosition, and the "REPEAT_MODE" entry below triggers the
        // skip count refresh. The field, the getters and the URI names are paired like this in the
        // shown code.
        this.repeatMode = playerState.getPosition();
        if (repeatMode != this.repeatMode) {
            onRepeatModeChanged(this.repeatMode);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    /**
     * Refreshes the value that belongs to the changed uri.
     */
    @Override
    public final void onChange(boolean selfChange, @Nullable Uri uri) {
        // The built string is discarded; only the bare debug call remains.
        new StringBuilder("onChange(").append(selfChange).append(", ").append(uri).append(")");
        Logger2.debug();

        // Some platform versions call onChange without a URI, so that case is ignored here.
        if (uri == null) {
            return;
        }

        // A change to the whole infos URI refreshes everything, while a single entry refreshes
        // only its own value.
        if (playerState.getCursor().infosUri.equals(uri)) {
            release();
            return;
        } else if (playerState.getCursor().getUriMatcher()
                .match(uri) != 101) {
            // Only single info entries are handled below.
            return;
        }

        // Unknown entry names fall through without any action.
        switch (uri.getLastPathSegment()) {

            case "IS_SHUFFLED":
                refreshShuffled();
                return;

            case "IS_MOD":
                refreshMod();
                return;

            case "POSITION":
                refreshRepeatMode();
                return;

            case "SKIPS_AVAILABLE":
                Logger2.debug();
                position = playerState.getDuration();
                return;

            case "REPEAT_MODE":
                refreshSkipCount();
                return;

            case "UI_POSITION":
                refreshUiPosition();
                return;

            case "QUEUE_CLEARED":
                onQueueCleared();
        }
    }

    private void refreshSkipCount() {
        Logger2.debug();
        int oldState = skipCount;
        skipCount = playerState.size();
        if (oldState != skipCount) {
            notifyListeners();
        }
    }

    private void refreshShuffled() {
        Logger2.debug();
        boolean oldReady = shuffled;
        shuffled = playerState.isPlaying();
        if (oldReady != shuffled) {
            onShuffleChanged();
        }
    }

    private void refreshMod() {
        Logger2.debug();
        // No change callback is fired for this value.
        isMod = playerState.isEmpty();
    }

    private void refreshUiPosition() {
        Logger2.debug();
        int oldPosition = uiPosition;
        uiPosition = playerState.getCount();
        if (oldPosition != uiPosition) {
            onUiPositionChanged();
        }
    }

    /**
     * Notified when the skip count changes.
     */
    public interface Listener {

        void onChanged();
    }
}
