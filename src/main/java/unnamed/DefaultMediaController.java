package unnamed;

import android.content.Context;

/**
 * The media controller that the component module provides: its controls drive the app's player,
 * which plays the content that its loader, synchro controller and data repository bring.
 */
public final class DefaultMediaController implements MediaController {
    final Context context;
    final ConnectionMonitor connectionMonitor;
    final ContentLoader contentLoader;
    final SynchroController synchroController;
    final DataRepository dataRepository;
    final PlayQueue playQueue;

    public DefaultMediaController(Context context, ConnectionMonitor connectionMonitor, ContentLoader contentLoader, SynchroController synchroController, DataRepository dataRepository, PlayQueue playQueue) {
        this.context = context;
        this.connectionMonitor = connectionMonitor;
        this.contentLoader = contentLoader;
        this.synchroController = synchroController;
        this.dataRepository = dataRepository;
        this.playQueue = playQueue;
    }

    @Override
    public final boolean isPlaying() {
        return PlayerController.getInstance().isPlaying();
    }

    @Override
    public final void play() {
        PlayerController.getInstance().resume();
    }

    @Override
    public final void pause() {
        PlayerController.getInstance().pause();
    }

    @Override
    public final void next() {
        PlayerController.getInstance().skipToNext();
    }

    @Override
    public final void previous() {
        PlayerController.getInstance().skipToPrevious();
    }
}
