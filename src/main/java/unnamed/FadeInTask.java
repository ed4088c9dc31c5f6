package unnamed;

/**
 * Fade toward full volume that also calls resume when it starts.
 */
public final class FadeInTask extends VolumeFade {

    private final boolean resumeOnFinish;

    public FadeInTask(JukeboxController player, float startingVolume) {
        super(player, startingVolume, 1);
        resumeOnFinish = true;
    }

    @Override
    protected final void onStart() {
        super.onStart();

        JukeboxController player = getPlayer();
        if (player != null && resumeOnFinish) {
            // On AudioPlayer2 resume starts the engine and polling, so the fade rises on audible
            // output.
            player.resume();
        }
    }
}
