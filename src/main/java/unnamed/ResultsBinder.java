package unnamed;

/** Joins the search box to its page's navigator and retries. */
public final class ResultsBinder {
    final SearchFragment fragment;
    final SearchHeaderFactory headerFactory;
    final SearchNavigator navigator;
    ResultsRetryListener listener;

    private ResultsBinder(SearchFragment fragment, SearchHeaderFactory headerFactory, SearchNavigator navigator) {
        this.fragment = fragment;
        this.headerFactory = headerFactory;
        this.navigator = navigator;
    }

    public static ResultsBinder bind(SearchFragment fragment, SearchHeaderFactory headerFactory, SearchNavigator navigator) {
        return new ResultsBinder(fragment, headerFactory, navigator);
    }

    public final ResultsBinder setListener(ResultsRetryListener listener) {
        this.listener = listener;
        return this;
    }
}
