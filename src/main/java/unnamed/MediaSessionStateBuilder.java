/*
 * Builds PlaybackStateCompat snapshots for a media session from an integer player state, the
 * controller's skip abilities and optional extensions. Callers set mItem and mErrorMessage before
 * a build; buildPlaybackState clears them and mState afterwards, so they apply to one build only,
 * while mExtensions persists across builds.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

public class MediaSessionStateBuilder {
    private static final String TAG = MediaSessionStateBuilder.class.getSimpleName();
    /**
     * Returned whenever building a state throws: state none, position 0, speed 1.
     */
    private static final PlaybackStateCompat IDLE_STATE = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0, 1).build();

    @NonNull
    private final PlayerControl mController;
    @NonNull
    private final StateResolver mStateResolver;

    @Nullable
    public PlaybackExtensions mExtensions;
    @Nullable
    public String mErrorMessage;
    @Nullable
    public PlaybackStateCompat mState;
    @Nullable
    public QueueEntry mItem;

    public MediaSessionStateBuilder(@NonNull PlayerControl controller) {
        this(controller, new StateResolver());
    }

    private MediaSessionStateBuilder(@NonNull PlayerControl controller, @NonNull StateResolver stateResolver) {
        super();
        mController = controller;
        mStateResolver = stateResolver;
    }

    /**
     * Runs after every build, so a stale error message or item never leaks into the next state.
     */
    private void reset() {
        mErrorMessage = null;
        mState = null;
        mItem = null;
    }

    @NonNull
    public final PlaybackStateCompat buildPlaybackState(int state, int positionInQueue, boolean requestMetadata) {
        // Map the player state onto a media session state
        int stateResolved;
        // Several player codes share one session state; for example 2 and 3 both give buffering
        // and 5, 6 and 8 all give playing, while unlisted codes such as 4, 11 or 13 fall to
        // STATE_NONE.
        switch (state) {
            case 1:
                stateResolved = PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM;
                break;
            case 2:
            case 3:
                stateResolved = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case 5:
            case 6:
            case 8:
                stateResolved = PlaybackStateCompat.STATE_PLAYING;
                break;
            case 7:
                stateResolved = PlaybackStateCompat.STATE_PAUSED;
                break;
            case 9:
                stateResolved = PlaybackStateCompat.STATE_REWINDING;
                break;
            case 10:
                stateResolved = PlaybackStateCompat.STATE_SKIPPING_TO_NEXT;
                break;
            case 12:
                stateResolved = PlaybackStateCompat.STATE_STOPPED;
                break;
            case 14:
                stateResolved = PlaybackStateCompat.STATE_ERROR;
                break;
            default:
                stateResolved = PlaybackStateCompat.STATE_NONE;
                break;
        }

        try {
            long actions;

            if (stateResolved == PlaybackStateCompat.STATE_PLAYING || stateResolved == PlaybackStateCompat.STATE_BUFFERING) {
                // While playing or buffering, a stop-only or non-pausable item offers stop instead
                // of pause; a null mItem offers pause.
                boolean hasNextCommands = mItem != null && (mItem.isStopOnly() || mItem.isNonPausable());

                actions = hasNextCommands ?
                              PlaybackStateCompat.ACTION_STOP :
                              PlaybackStateCompat.ACTION_PAUSE;
            } else {
                actions = PlaybackStateCompat.ACTION_PLAY;
            }

            // The controller's answers to trySetPlaying(true, false) and setRepeat(true) decide
            // whether skip-next and skip-previous are offered, so these calls run on every build.
            if (mController.trySetPlaying(true, false)) {
                actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
            }

            if (mController.setRepeat(true)) {
                actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
            }

            // Position is always reported as 0 and speed as 1.
            PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                                                      .setActions(actions)
                                                      .setState(stateResolved, 0L, 1.0f);

            if (mExtensions != null) {
                // Extensions receive the controller's current track, not mItem.
                mExtensions.apply(mController.getCurrentTrack(), builder, positionInQueue, requestMetadata);
            }

            if (!TextUtils.isEmpty(mErrorMessage)) {
                builder.setErrorMessage(mErrorMessage);
            }

            return builder.build();
        } catch (Exception e) {
            // Any failure, including one thrown by the controller or the extensions, is logged and
            // yields the idle state instead of propagating.
            Log2.logException(e);
            return IDLE_STATE;
        } finally {
            // Runs on both the success and the failure path.
            reset();
        }
    }
}
