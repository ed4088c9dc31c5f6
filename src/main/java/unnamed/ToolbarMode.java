package unnamed;

/**
 * What a screen's toolbar leads to: its navigation button goes back.
 */
public final class ToolbarMode {
    public static final int BACK = 1;

    private ToolbarMode() {
    }
}
