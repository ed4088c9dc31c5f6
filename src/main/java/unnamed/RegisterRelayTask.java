/*
 * Runnable that installs a new EventRelay of its PreviewPlayer as the player's single listener,
 * replacing the previous one.
 */
package unnamed;

public final class RegisterRelayTask implements Runnable {

    final PreviewPlayer owner;

    public RegisterRelayTask(PreviewPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.player.addListener(owner.new EventRelay());
    }
}
