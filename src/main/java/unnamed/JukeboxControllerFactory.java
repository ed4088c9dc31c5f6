/*
 * Assembles the playback stack and returns it as a JukeboxController. The equaliser store and
 * effect broadcaster go into one listener wrapper, and a PlayerFactory bundles them with the
 * constructor's listeners and a content-length resolver. The flag picks the looper-based
 * AudioPlayer or AudioPlayer2, and the result is wrapped in a DelegatingPlayer that carries the
 * PlaybackListener2.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

public final class JukeboxControllerFactory {
    private final boolean useLooperThread;
    @NonNull
    private final PlaybackListener settings;
    @NonNull
    private final PlaybackListener2 listener;
    @NonNull
    private final Context context;

    public JukeboxControllerFactory(@NonNull Context context, boolean useLooperThread,
                                    @NonNull PlaybackListener settings, @NonNull PlaybackListener2 listener) {
        this.context = context;
        this.useLooperThread = useLooperThread;
        this.settings = settings;
        this.listener = listener;
    }

    @NonNull
    public final JukeboxController createController() {
        Context context = this.context;
        // The wrapper goes to PlayerFactory as its progress notifier, so each player's session
        // open and close calls reach the equaliser store and effect broadcaster.
        PlaybackListenerWrapper playbackListener = new PlaybackListenerWrapper(
                new SharedPreferencesEqualiserStore(context),
                new AudioEffectBroadcaster(context)
        );

        // The thread is started before its looper is read below, because getLooper only returns a
        // looper once the thread is running.
        HandlerThread transitionThread = new HandlerThread("JukeboxTransitions");
        transitionThread.start();

        PlayerFactory playerFactory = new PlayerFactory(
                this.context,
                this.settings,
                playbackListener,
                new PlayerOptions(),
                new TransitionPolicy(),
                new Placeholder(),
                new HandlerThreadFactory(),
                new HandlerFactory(),
                new ContentLengthFetcher(new DefaultHttpConnectionFactory())
        );

        JukeboxController controller;
        // Only the looper-based AudioPlayer receives the transition thread's looper; AudioPlayer2
        // is built from the factory alone.
        if (useLooperThread) {
            controller = new AudioPlayer(playerFactory, transitionThread.getLooper());
        } else {
            controller = new AudioPlayer2(playerFactory);
        }

        // The listener is attached to the wrapper, not to the inner controller, and the wrapper is
        // what callers get back.
        DelegatingPlayer delegatingPlayer = new DelegatingPlayer(controller, this.settings);
        delegatingPlayer.addListener(listener);
        return delegatingPlayer;
    }
}
