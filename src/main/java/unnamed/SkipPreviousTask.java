package unnamed;

public final class SkipPreviousTask implements Runnable {

    final PreviewPlayer owner;

    public SkipPreviousTask(PreviewPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // On AudioPlayer2 this releases the engine and drops back to the no-op listener.
        owner.player.skipPrevious();
    }
}
