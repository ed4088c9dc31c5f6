package unnamed;

/**
 * A cursor over parsed items: move to a position, then read the item there.
 */
public interface ItemCursor {
    int getCount();

    boolean moveToPosition(int position);

    Object getCurrent();
}
