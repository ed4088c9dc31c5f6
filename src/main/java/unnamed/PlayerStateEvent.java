/*
 * Player state event whose only constructor fixes state at 1, leaving position and buffering for
 * the sender to set.
 */
package unnamed;

public final class PlayerStateEvent {
    public final int state;
    public int position;
    public boolean isBuffering;

    public PlayerStateEvent() {
        this.state = 1;
    }
}
