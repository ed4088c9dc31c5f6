package unnamed;

/**
 * The controls of a player that the media buttons drive (the cast player's).
 */
public interface MediaController {
    boolean isPlaying();

    void play();

    void pause();

    void next();

    void previous();
}
