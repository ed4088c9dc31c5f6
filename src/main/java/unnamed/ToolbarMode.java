package unnamed;

/**
 * What a screen's toolbar leads to: its navigation button goes back, or closes a modal screen.
 */
public final class ToolbarMode {
    public static final int BACK = 1;
    public static final int MODAL = 2;

    private ToolbarMode() {
    }
}
