package unnamed;

/**
 * Interface defining how to control audio session to enable audio effect processing.
 *
 * @see AudioEffectBroadcaster
 */
public interface AudioEffectControl
{
    /**
     * Notifies that audio session has been closed and effect processing should not continue.
     *
     * @param audioSessionId ID of audio session to track after session is closed. Usually
     *                       the same as used for <code>openSession()</code>.
     * @see #openSession(int, boolean)
     */
    void closeSession(int audioSessionId);

    /**
     * Notifies that audio session is requesting audio effect control.
     *
     * @param audioSessionId       The unique application specific ID to track for control
     *                             of the session through effect processing.
     * @param contentTypeCategory  Boolean indicating the type of audio session: true for music,
     *                             false for non-music.
     */
    void openSession(int audioSessionId, boolean contentTypeCategory);
}
