package unnamed;

/**
 * Does the toolbar actions that every content page offers, as the menus' handler does them.
 */
public final class ContentActionHandler {
    private ContentActionHandler() {
    }

    /** Returns whether the action was done. */
    public static boolean handle(EventLoggerBuilder links, PlayerController player, ToolbarActions.Action action, boolean fromMenu) {
        return MenuActionHandler.handle(links, player, new MenuAction(action.type, action.payload), !fromMenu);
    }
}
