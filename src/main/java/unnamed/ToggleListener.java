/*
 * Callbacks reporting a fullscreen on/off toggle and a dismissal.
 */
package unnamed;

public interface ToggleListener {
    public void onToggled(boolean isFullscreen);

    public void onDismissed();
}
