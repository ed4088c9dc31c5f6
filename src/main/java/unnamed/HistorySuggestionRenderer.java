package unnamed;

import android.view.View;

public class HistorySuggestionRenderer extends ItemRenderer<SearchHistoryItem> {
    final HistoryClickListener listener;

    public HistorySuggestionRenderer(HistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(SearchHistoryItem item) {
        return item.text;
    }

    @Override
    protected void onClick(View view, SearchHistoryItem item) {
        this.listener.onHistoryClicked(item.text);
    }
}
