package unnamed;

/**
 * A player's status, as the event poster last stored it (the seek position).
 */
public final class StatusHolder {
    private volatile int status;

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
