/*
 * Takes the trending-search list that the controller's ready-signal chain loads and hands it to
 * the controller's onHistoryLoaded callback on the main thread.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

final class HistorySubscriber implements Consumer<List<TrendingSearch>> {
    final SuggestController controller;

    HistorySubscriber(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(List<TrendingSearch> result) {
        controller.callbacks.onHistoryLoaded(result);
    }
}
