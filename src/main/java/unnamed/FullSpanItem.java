/*
 * List item subclass whose only behavior is reporting view type 16.
 */
package unnamed;

public final class FullSpanItem extends ListItem {
    public int getViewType() {
        return 16;
    }
}
