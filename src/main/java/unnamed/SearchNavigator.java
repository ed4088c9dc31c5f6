package unnamed;

/** Opens and plays what the search page's rows hold. */
public final class SearchNavigator {
    /** The page that the navigator works for. */
    public interface Listener {
        void refreshResults();
    }
}
