/*
 * Keeps a list of recent play timestamps, oldest first, and combines it with the current
 * PolicyState to decide which playback actions are allowed. add() stores the policy and, while the
 * history is not yet loaded, starts a SkipHistoryLoader on the TaskRunner; until a load callback
 * runs, historyLoaded stays false, so getTotalDuration returns 0 and setRepeat returns false.
 * setRepeat asks the window policy whether another play fits, appends the current time and writes
 * the comma-joined list back through a SkipHistorySaver. indexOfTrack turns a track's listen type
 * into an index, and getEntry and removeAt turn such an index plus the policy flags into masks and
 * lock codes.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the recent play timestamps and, together with the current {@link PolicyState},
 * decides which playback actions are allowed. The history is loaded and saved through
 * the {@link TaskRunner}.
 */
public class PlayerPolicyHelper implements PlaybackQueue2 {

    public static final String LOG_TAG = PlayerPolicyHelper.class.getSimpleName();

    @NonNull private final PlaybackQueue playerState;
    @Nullable private PolicyState policyState;
    /**
     * Oldest timestamp first; null when nothing was stored or the load failed.
     */
    @Nullable LinkedList<Long> playHistory;
    /**
     * Set by both load callbacks, including on failure, so a failed load does not block the checks
     * below forever.
     */
    boolean historyLoaded;
    @NonNull private final Context context;
    @NonNull private final Measurer<List<Long>> windowPolicy;

    @NonNull final TaskRunner taskRunner;

    public PlayerPolicyHelper(@NonNull Context context,
                              @NonNull TaskRunner taskRunner,
                              @NonNull Measurer<List<Long>> windowPolicy,
                              @NonNull PlaybackQueue playerState) {
        this.taskRunner = taskRunner;
        this.context = context;
        this.windowPolicy = windowPolicy;
        this.playerState = playerState;
    }

    @Override
    public final long getTotalDuration() {
        if (policyState == null) {
            return 0L;
        }

        if (!policyState.isActive()) {
            // An inactive policy (count not positive) gives -1, which callers can tell apart from
            // the 0 of the unloaded cases.
            return -1L;
        }

        if (!historyLoaded) {
            return 0L;
        }

        long now = System.currentTimeMillis();
        // With the hourly policy and a count of 5, a history holding three timestamps from the
        // last hour and one older gives 5 - 3 = 2.
        int maxSkips = policyState.count;
        // Without a stored history the full count is available.
        return playHistory == null
                ? maxSkips
                : windowPolicy.getDelay(playHistory, maxSkips, now);
    }

    @NonNull
    @Override
    public final Pair<Long, Integer> getEntry(int position) {
        if (policyState == null) {
            return new Pair<>(0L, 0);
        }
        int flags = policyState.flags;
        // Defaults are mask 3 with lock 1; each case either keeps them, meaning the flag it checks
        // is missing, or replaces them.
        long mask = 3L;
        int locked = 1;
        switch (position) {
            // Index -1 (no track or unknown type) gives mask 0 and lock 0.
            case -1:
                mask = 0L;
                locked = 0;
                break;
            case 0:
                if ((flags & 1) != 0) {
                    mask = 311L;
                    locked = 0;
                }
                break;
            case 1:
                // Flag 2 missing locks with code 3; flag 1 missing then strips the 0x10 and 0x100
                // bits and turns an unlocked result into lock 1, while lock 3 stays 3.
                if ((flags & 2) == 0) {
                    locked = 3;
                } else {
                    mask = 295L;
                    locked = 0;
                }
                if ((flags & 1) == 0) {
                    mask = mask & ~0x10L & ~0x100L;
                    if (locked == 0) {
                        locked = 1;
                    }
                }
                break;
            case 2:
                if ((flags & 8) != 0) {
                    mask = 311L;
                    locked = 0;
                }
                break;
            case 3:
                if ((flags & 8) != 0) {
                    mask = 263L;
                    locked = 0;
                }
                break;
            case 4:
                mask = 6L;
                locked = 0;
                break;
            case 5:
                mask = 263L;
                locked = 0;
                break;
            // Any index not listed, such as an index above 5, gets the same full result as an
            // enabled case 0 or 2.
            default:
                mask = 311L;
                locked = 0;
                break;
        }
        return Pair.create(mask, locked);
    }

    /**
     * Applies a new policy state and starts loading the play history if it has not
     * been loaded yet.
     *
     * @param policyState The policy state with its flags and count, may be null
     *
     * @see PolicyState
     */
    @Override
    public final void add(@Nullable PolicyState policyState) {
        Logger2.debug();
        this.policyState = policyState;
        if (!historyLoaded && this.policyState != null) {
            SkipHistoryLoader loader = new SkipHistoryLoader(context,
                    playerState, "jukebox", this.policyState.count);
            taskRunner.run(loader, historyLoadCallback);
        }
    }

    @Override
    public final boolean setRepeat(boolean repeating) {
        if (policyState == null) {
            return false;
        }
        if (!policyState.isActive()) {
            // Inactive policy: stored history is dropped and the action is always allowed.
            clear();
            return true;
        }
        if (!historyLoaded) {
            return false;
        }
        int maxSkips = policyState.count;
        if (playHistory == null) {
            // A missing stored history starts as an empty list, so the first play can be recorded.
            playHistory = new LinkedList<>();
        }
        long now = System.currentTimeMillis();
        // Hourly example with count 3 and stamps 70, 20 and 5 minutes old: the list is full but
        // the oldest is over an hour old, so it is allowed; the else branch below drops the
        // 70-minute stamp and appends now.
        if (!windowPolicy.isExpired(playHistory, maxSkips, now)) {
            return false;
        }
        // A repeating play is allowed but not recorded, so it uses none of the count.
        if (!repeating) {
            if (playHistory.size() < maxSkips) {
                playHistory.addLast(now);
            } else {
                playHistory.removeFirst();
                playHistory.addLast(now);
            }
            // Each recorded play is saved at once, asynchronously; the result only goes to
            // historySaveCallback.
            persistHistory();
        }
        return true;
    }

    @Override
    public final void clear() {
        // Saves only when something was actually removed.
        if (playHistory != null && !playHistory.isEmpty()) {
            playHistory.clear();
            persistHistory();
        }
    }

    @Override
    public final int removeAt(int position) {
        // Without a policy the flags count as 0, so positions 0, 2 and 3 return 1 and position 1
        // returns 3.
        int flags = policyState != null ? policyState.flags : 0;
        switch (position) {
            case 0:
                if ((flags & 1) != 0) {
                    return 0;
                }
                return 1;
            case 1:
                if ((flags & 2) == 0) {
                    return 3;
                }
                return 0;

            case 2:
            case 3:
                if ((flags & 8) == 0) {
                    return 1;
                }
                // With flag 8 set, positions 2 and 3 fall through to the final 0.
                break;
        }
        return 0;
    }

    @Override
    public final int indexOfTrack(@Nullable QueueEntry track) {
        // The indexes produced here, -1 and 0 to 5, are the same values that getEntry and removeAt
        // switch on.
        int index = -1;
        if (track != null) {
            PlayableItem.ListenType type = QueueController.getAudioInfo(track);
            if (type != null) {
                switch (type) {
                    case MOD:
                    case SHUFFLE_OFFLINE:
                        index = 0;
                        break;
                    case SMARTRADIO:
                    case RADIO:
                        index = 1;
                        break;
                    case LIVE_STREAM:
                        index = 3;
                        break;
                    case EXTERNAL_LIVESTREAM:
                        index = 5;
                        break;
                    case TALK:
                        index = 2;
                        break;
                    case AD:
                        index = 4;
                        break;
                    default:
                        index = -1;
                        break;
                }
            }
        }
        return index;
    }

    /**
     * Returns a hash of the input and the salt.
     *
     * @param input The string to hash
     * @param salt The salt to be used for hashing
     *
     * @return The computed hash, or the base64 encoded input if the hash could not
     * be computed
     */
    public static String computeHash(String input, String salt) {
        try {
            return Hasher.hash(input, salt);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Logger2.error();
            // The fallback ignores the salt and returns only the Base64 of the input.
            return Base64.encodeToString(StringFormatter.toBytes(input), Base64.DEFAULT);
        }
    }

    private void persistHistory() {
        SkipHistorySaver saver = new SkipHistorySaver(context,
                playerState,
                playHistory != null ? CollectionUtils.join(",", playHistory) : "",
                "jukebox");
        taskRunner.run(saver, historySaveCallback);
    }

    private final TaskCallback<LinkedList<Long>> historyLoadCallback
            = new TaskCallback<LinkedList<Long>>() {

        @Override
        public void onSuccess(LinkedList<Long> result) {
            historyLoaded = true;
            // A null result means no stored history, and getTotalDuration then reports the full
            // count.
            playHistory = result;
            if (result == null) {
                Logger2.debug();
            }
        }

        @Override
        public void onFailure(TaskResult<LinkedList<Long>> result) {
            historyLoaded = true;
            // A failed load behaves like an empty history but is still marked loaded.
            playHistory = null;
            Logger2.warn();
        }
    };

    private final TaskCallback<Boolean>
            historySaveCallback = new TaskCallback<Boolean>() {

        @Override
        public void onSuccess(Boolean result) {
            Logger2.debug();
        }

        @Override
        public void onFailure(TaskResult<Boolean> result) {
            // Retry while fewer than three attempts were made.
            if (result.getAttemptCount() < 3) {
                new StringBuilder("We could not persist the history data for the PlayerPolicyHelper. Retry: ")
                        .append(result.getAttemptCount());
                Logger2.warn();
                // The same callback is passed, so the retried save is again limited by this
                // attempt check.
                taskRunner.retry(result, this);
            } else {
                Logger2.warn();
            }
        }
    };
}
