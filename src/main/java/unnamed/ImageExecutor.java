package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread that the feed cards' images are composed on ({@link ImageCreatorTask}); it is made
 * again once a card shut it down.
 */
public final class ImageExecutor {
    public ExecutorService executor;

    public ImageExecutor() {
        createExecutor();
    }

    public final void createExecutor() {
        this.executor = Executors.newSingleThreadExecutor();
    }
}
