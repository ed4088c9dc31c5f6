/*
 * Runnable that releases the PreviewPlayer's audio player, which also shuts down its polling
 * timer.
 */
package unnamed;

public final class ReleasePlayerTask implements Runnable {

    final PreviewPlayer owner;

    public ReleasePlayerTask(PreviewPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.player.release();
    }
}
