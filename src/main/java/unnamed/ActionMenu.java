package unnamed;

/** A page's item menu. */
public final class ActionMenu {

    /** A menu action chosen on an item: the action's id and the item that it acts on. */
    public static final class Item {
        public final int id;
        public final Object payload;

        public Item(int id, Object payload) {
            this.id = id;
            this.payload = payload;
        }
    }
}
