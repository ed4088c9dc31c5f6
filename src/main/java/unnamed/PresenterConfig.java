package unnamed;

/**
 * How a lyrics page presents: silent (it does not move the player), and the line that it opens
 * on (-1 for none).
 */
public interface PresenterConfig {
    boolean isSilent();

    int getLyricIndex();

    void setLyricIndex(int index);
}
