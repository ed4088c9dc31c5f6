package unnamed;

/**
 * Does the actions that every page's menu offers: {@link #PLAY} plays the request that the action
 * carries.
 */
public final class MenuActionHandler {
    public static final int PLAY = 32;

    private MenuActionHandler() {
    }

    /** Returns whether the action was done. */
    public static boolean handle(EventLoggerBuilder links, PlayerController player, MenuAction action, boolean fromToolbar) {
        if (action.id == PLAY && action.payload instanceof PlayRequest) {
            player.play((PlayRequest) action.payload);
            return true;
        }
        return false;
    }
}
