package unnamed;

import java.util.List;

/**
 * Forwards loaded trending searches to the callbacks.
 */
final class HistorySubscriber implements fnt<List<TrendingSearch>> {
    final SuggestController controller;

    HistorySubscriber(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    public void a(List<TrendingSearch> result) {
        controller.callbacks.onHistoryLoaded(result);
    }
}
