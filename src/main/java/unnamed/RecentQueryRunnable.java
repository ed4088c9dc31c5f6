/*
 * When run, saves the held query's text as a recent query in the host's query store, passing null
 * as the second argument.
 */
package unnamed;

final class RecentQueryRunnable implements Runnable {
    final SearchQuery query;
    final SuggestController controller;

    RecentQueryRunnable(SuggestController controller, SearchQuery query) {
        this.controller = controller;
        this.query = query;
    }

    @Override
    public void run() {
        SuggestHost host = controller.host;
        SearchQuery QUERY_EMPTY = query;

        host.queryStore.saveRecentQuery(QUERY_EMPTY.query, null);
    }
}
