package unnamed;

/**
 * The header of a search's list of one kind: the searched text, and the kind's title.
 */
public final class SearchPageHeader extends PageHeader {
    public SearchPageHeader(Screen screen, String subPage, CharSequence text) {
        super(text, StringResources.get("title." + subPage));
    }
}
