package unnamed;

/**
 * Helps a playback engine with its queue; the engine factory hands it to each engine it builds.
 */
public interface PlaybackQueueHelper {
}
