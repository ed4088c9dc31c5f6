/*
 * AnimatedHandler that moves a player's volume in a straight line from a start level to an end
 * level, both clamped to 0..1. The player is held through a weak reference. If the player has been
 * collected, start and progress steps stop the fade and the finish step does nothing. The start
 * step sets the start level, progress steps set the level in between, and the finish step sets the
 * end level exactly.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class VolumeFade extends AnimatedHandler {

    private final WeakReference<JukeboxController> player;
    private final float startVolume;
    private final float endVolume;

    public VolumeFade(JukeboxController player, float startVolume, float endVolume) {
        this.player = new WeakReference<>(player);
        // Clamped to 0..1, so e.g. 1.4 becomes 1 and -0.2 becomes 0.
        this.startVolume = Math.min(Math.max(startVolume, 0), 1);
        this.endVolume = Math.min(Math.max(endVolume, 0), 1);
    }

    @Override
    protected void onStart() {
        JukeboxController p = player.get();
        if (p == null) {
            stop(false, false);
        } else {
            p.setVolume(startVolume);
        }
    }

    @Override
    protected final void onProgress(float progress) {
        JukeboxController p = player.get();
        if (p == null) {
            stop(false, false);
        } else {
            // Uses the handler's progress field; e.g. start 0.2, end 1 and progress 0.5 give 0.2 +
            // 0.8 × 0.5 = 0.6.
            float newVolume = startVolume + (this.endVolume - this.startVolume) * super.progress;
            p.setVolume(newVolume);
        }
    }

    @Override
    protected final void onStop() {

    }

    @Override
    protected void onFinish() {
        JukeboxController p = player.get();
        if (p == null) {
            return;
        }

        // The end level is set exactly, whatever value the last progress step produced.
        p.setVolume(endVolume);
    }

    protected final JukeboxController getPlayer() {
        return player.get();
    }
}
