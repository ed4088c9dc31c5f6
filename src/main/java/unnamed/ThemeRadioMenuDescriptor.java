package unnamed;

import android.content.Context;

public final class ThemeRadioMenuDescriptor extends PopupMenuDescriptor<ThemeRadio> {
    public ThemeRadioMenuDescriptor(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(ThemeRadio item) {
        return item.title;
    }
}
