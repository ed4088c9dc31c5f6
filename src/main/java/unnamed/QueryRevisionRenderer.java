package unnamed;

import android.view.View;

public class QueryRevisionRenderer extends ItemRenderer<String> {
    final SuggestionClickListener listener;

    public QueryRevisionRenderer(SuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(String item) {
        return item;
    }

    @Override
    protected void onClick(View view, String item) {
        this.listener.onSuggestionClicked(item, item, true);
    }
}
