package unnamed;

/**
 * Gates an AudioEffectControl: session opens pass through only while the EqualiserStore is
 * enabled.
 */
public final class PlaybackListenerWrapper implements AudioEffectControl {

    private EqualiserStore gate;

    private AudioEffectControl listener;

    public PlaybackListenerWrapper(EqualiserStore gate, AudioEffectControl listener) {
        this.gate = gate;
        this.listener = listener;
    }

    @Override
    public final void closeSession(int sessionId) {
        // Closing is never gated, so sessions opened earlier still close after the store is
        // disabled.
        this.listener.closeSession(sessionId);
    }

    @Override
    public final void openSession(int sessionId, boolean contentType) {
        if (this.gate.isEnabled()) {
            this.listener.openSession(sessionId, contentType);
        }
    }
}
