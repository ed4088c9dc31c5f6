package unnamed;

/**
 * An entry of a list; its view type tells the adapter which view shows it.
 */
public abstract class ListItem {
    public abstract int getViewType();
}
