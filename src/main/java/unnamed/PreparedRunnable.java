/*
 * Runs the jukebox callback sequence on demand: onCompleted, then onTrackReady with a newly
 * created controller, then onError with code 14 when a track was given.
 */
package unnamed;

public final class PreparedRunnable implements Runnable {

    final JukeboxActions actions;
    final JukeboxActions.Callback callback;
    final JukeboxControllerFactory factory;
    final QueueEntry track;


    public PreparedRunnable(JukeboxActions actions, JukeboxActions.Callback callback,
            JukeboxControllerFactory factory, QueueEntry track) {
        this.actions = actions;
        this.callback = callback;
        this.factory = factory;
        this.track = track;
    }

    @Override
    public final void run() {
        callback.onCompleted();
        callback.onTrackReady(factory.createController());
        // With a null track only the first two callbacks fire.
        if (track != null) {
            callback.onError(14, track);
        }
    }
}
