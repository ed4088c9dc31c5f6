package unnamed;

import android.view.View;

/** A section's title row. */
public final class SectionTitleRenderer extends ItemRenderer<String> {
    @Override
    protected CharSequence getText(String item) {
        return item;
    }

    @Override
    protected void onClick(View view, String item) {
        view.setClickable(false);
    }
}
