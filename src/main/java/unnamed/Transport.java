/*
 * Interface that adds playing, stop and pause controls to a PositionSink.
 */
package unnamed;

public interface Transport extends PositionSink {
    boolean isPlaying();
    void stop();
    void pause();
}
