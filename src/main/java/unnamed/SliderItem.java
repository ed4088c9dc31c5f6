package unnamed;

import deezer.android.app.R;

/**
 * A row of the labs screen that sets a value between 0 and its maximum: the listener answers the
 * value that the slider keeps.
 */
public final class SliderItem extends ListItem {
    final CharSequence title;
    int value;
    final int max;
    final Listener listener;

    public SliderItem(CharSequence title, int value, int max, Listener listener) {
        this.title = title;
        this.value = value;
        this.max = max;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        return R.layout.labs_slider_item;
    }

    public interface Listener {
        int onValueChanged(int value);
    }
}
