/*
 * Holds the tables and state used to classify playback actions coming from media buttons. Action
 * numbers 0 to 6 map to names, and each name maps to a set of allowed codes and a set of required
 * codes. The class also keeps a list of timestamped history entries, which dumpHistory prints as
 * ages relative to the clock's current time. reset clears the stopwatch and the current action.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v4.util.SimpleArrayMap;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MediaButtonActionFilter {
    @NonNull
    final AudioManager audioManager;
    @NonNull
    public final Context context;
    @NonNull
    final SessionDependencies sessionHelper;
    @NonNull
    TimeProvider clock;
    /**
     * Used only as the initial capacity of the history list.
     */
    final int capacity;
    @NonNull
    final List<Pair<Long, String>> history;
    @NonNull
    Stopwatch sessionState = new Stopwatch();
    @NonNull
    String currentAction = "none";
    @NonNull
    final SparseArray<String> actionNames = new SparseArray();
    @NonNull
    final SimpleArrayMap<String, HashSet<Integer>> requiredCodes = new SimpleArrayMap();
    @NonNull
    final SimpleArrayMap<String, HashSet<Integer>> allowedCodes = new SimpleArrayMap();
    @NonNull
    String previousAction = "none";
    @NonNull
    CacheMediaQueue mediaQueue;

    public MediaButtonActionFilter(@NonNull Context context, @NonNull AudioManager audioManager, @NonNull Stopwatch stopwatch, @NonNull SessionDependencies sessionDependencies, @NonNull TimeProvider clock, @NonNull Integer historySize) {
        this.mediaQueue = new CacheMediaQueue();
        this.context = context;
        this.audioManager = audioManager;
        this.sessionState = stopwatch;
        this.sessionHelper = sessionDependencies;
        this.clock = clock;
        this.capacity = historySize;
        this.history = new ArrayList<Pair<Long, String>>(this.capacity);
        // These names are the keys of both code maps, so renaming one here means renaming it in
        // both maps below.
        this.actionNames.put(0, "play");
        this.actionNames.put(1, "skipnext");
        this.actionNames.put(2, "skipprevious");
        this.actionNames.put(3, "skipother");
        this.actionNames.put(4, "pause");
        this.actionNames.put(5, "seek");
        this.actionNames.put(6, "resume");
        this.allowedCodes.put("play", new HashSet<>(Arrays.asList(1, 10, 3, 4)));
        // The three skip actions share this one set object, so changing it changes the allowed
        // codes of all three.
        HashSet<Integer> skipCodes = new HashSet<>(Arrays.asList(8, 9, 1, 3, 10, 5));
        this.allowedCodes.put("skipnext", skipCodes);
        this.allowedCodes.put("skipprevious", skipCodes);
        this.allowedCodes.put("skipother", skipCodes);
        this.allowedCodes.put("pause", new HashSet<>(Arrays.asList(3)));
        this.allowedCodes.put("seek", new HashSet<>(Arrays.asList(3, 4, 7, 5)));
        this.allowedCodes.put("resume", new HashSet<>(Arrays.asList(3, 1)));
        // The codes required for each action, held apart from the allowed ones.
        this.requiredCodes.put("play", new HashSet<>(Arrays.asList(1)));
        this.requiredCodes.put("skipnext", new HashSet<>(Arrays.asList(4)));
        this.requiredCodes.put("skipprevious", new HashSet<>(Arrays.asList(4, 7)));
        this.requiredCodes.put("skipother", new HashSet<>(Arrays.asList(4)));
        this.requiredCodes.put("pause", new HashSet<>(Arrays.asList(5, 6)));
        this.requiredCodes.put("seek", new HashSet<>(Arrays.asList(4)));
        this.requiredCodes.put("resume", new HashSet<>(Arrays.asList(4)));
    }

    /**
     * Puts the stopwatch and the current action back to their start. The previous action and the
     * history are left as they are.
     */
    final void reset() {
        this.sessionState.reset();
        this.currentAction = "none";
    }

    public final void dumpHistory(@NonNull StringBuilder stringBuilder) {
        // Each entry prints as "(-ageMs) text" on its own line. For example, now = 5000 and an
        // entry stamped 4200 prints "(-800ms) play". This assumes the entries were stamped by the
        // same clock.
        long now = this.clock.now();
        Iterator<Pair<Long, String>> iterator = this.history.iterator();
        while (iterator.hasNext()) {
            Pair<Long, String> pair = iterator.next();
            stringBuilder.append("(-").append(Long.toString(now - (Long)((Pair)pair).first)).append("ms) ").append((String)((Pair)pair).second).append('\n');
        }
    }
}
