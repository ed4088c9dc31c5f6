package unnamed;

/**
 * The header of a list page: its title and subtitle, which its toolbar shows too.
 */
public abstract class PageHeader {
    public final CharSequence title;
    public final CharSequence subtitle;

    protected PageHeader(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public final ActionBarHelper createActionBarHelper() {
        return new ActionBarHelper(this.title, this.subtitle);
    }
}
