package unnamed;

public final class ResultsRefresher {
    private ResultsRefresher() {
    }

    /** Draws the rows of the search box's list again. */
    public static void refresh(SearchFragment fragment) {
        if (fragment.getRecyclerView() != null && fragment.getRecyclerView().getAdapter() != null) {
            fragment.getRecyclerView().getAdapter().notifyDataSetChanged();
        }
    }
}
