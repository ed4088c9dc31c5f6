package unnamed;

/** How a group of bricks is laid out. */
public final class BrickLayout {
    private BrickLayout() {
    }

    /** The style of a group's bricks: the default one unless the builder says otherwise. */
    public static final class Options {
        public final ItemStyle style = new ItemStyle.Builder().build();
    }
}
