package unnamed;

import android.view.View;

public class TrendingSearchRenderer extends ItemRenderer<TrendingSearch> {
    final TrendingClickListener listener;

    public TrendingSearchRenderer(TrendingClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(TrendingSearch item) {
        return item.getText();
    }

    @Override
    protected void onClick(View view, TrendingSearch item) {
        this.listener.onTrendingClicked(item);
    }
}
