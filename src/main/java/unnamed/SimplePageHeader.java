package unnamed;

/**
 * A list page's header with its title, and the title of its content below it.
 */
public final class SimplePageHeader extends PageHeader {
    public SimplePageHeader(Screen screen, CharSequence title) {
        super(title, null);
    }

    public SimplePageHeader(Screen screen, CharSequence title, CharSequence contentTitle) {
        super(title, contentTitle);
    }
}
