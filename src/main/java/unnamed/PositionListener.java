package unnamed;

/** Keeps the position that a list is scrolled to. */
public interface PositionListener {
    int getPosition();

    void setPosition(int position);
}
