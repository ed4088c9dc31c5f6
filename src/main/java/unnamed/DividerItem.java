package unnamed;

/** The line between the header and the list: one blank row. */
public final class DividerItem extends BlankRow {
}
