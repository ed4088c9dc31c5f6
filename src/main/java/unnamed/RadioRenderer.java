package unnamed;

import android.view.View;

public class RadioRenderer extends ItemRenderer<ThemeRadio> {
    final ThemeRadioItemListener listener;

    public RadioRenderer(ThemeRadioItemListener listener, SearchHeaderFactory imageConfig, int kind) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(ThemeRadio item) {
        return item.title;
    }

    @Override
    protected void onClick(View view, ThemeRadio item) {
        this.listener.onItemClick(item);
    }
}
