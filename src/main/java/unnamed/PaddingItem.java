package unnamed;

/** The padding at the list's top: one blank row. */
public final class PaddingItem extends BlankRow {
}
