package unnamed;

/**
 * An action picked in a menu of the screen: its id and what it acts on.
 */
public final class MenuAction {
    public final int id;
    public final Object payload;

    public MenuAction(int id, Object payload) {
        this.id = id;
        this.payload = payload;
    }
}
