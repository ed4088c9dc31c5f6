package unnamed;

/** The space under the list's header: one blank row. */
public final class HeaderSpacer extends BlankRow {
}
