package unnamed;

/**
 * What a one-line list row ({@code InAppView}) shows: its title, and whether its menu button is hidden.
 */
public class ItemViewContent {
    public CharSequence title;
    public boolean menuHidden;

    public ItemViewContent(CharSequence title, boolean menuHidden) {
        this.title = title;
        this.menuHidden = menuHidden;
    }
}
