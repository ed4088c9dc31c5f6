package unnamed;

import android.view.View;

/** The row of a list that failed to load: a tap asks again for the adapter's query. */
public final class ErrorRenderer extends ItemRenderer<Object> {
    private final SuggestionClickListener listener;
    private final SearchSuggestAdapter adapter;

    public ErrorRenderer(SuggestionClickListener listener, SearchSuggestAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    protected CharSequence getText(Object item) {
        return StringResources.get("error.page.loading.impossible");
    }

    @Override
    protected void onClick(View view, Object item) {
        this.listener.onSuggestionClicked(this.adapter.getQuery(), this.adapter.getQuery(), true);
    }
}
