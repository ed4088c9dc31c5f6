package unnamed;

/**
 * The action that a menu item picks: the item's id is the action's, with nothing to act on
 * (the page that made the menu knows for what).
 */
public final class MenuActionMapper {
    private MenuActionMapper() {
    }

    public static MenuAction toAction(int itemId) {
        return new MenuAction(itemId, null);
    }
}
