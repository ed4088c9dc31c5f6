package unnamed;

/**
 * Fades to 0 starting from the given volume. When the fade finishes, playback pauses and, if
 * requested, full volume is restored.
 */
public final class CrossfadeTransition extends VolumeFade{
    private final boolean fadeToFullVolume;
    private final boolean enabled;

    public CrossfadeTransition(JukeboxController player, float start, boolean fadeToFullVolume) {
        super(player, start, 0.0F);
        this.enabled = true;
        this.fadeToFullVolume = fadeToFullVolume;
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        JukeboxController player = getPlayer();
        if (null != player && enabled) {
            player.pause();
            if (fadeToFullVolume) {
                player.setVolume(1.0F);
            }
        }
    }

}
