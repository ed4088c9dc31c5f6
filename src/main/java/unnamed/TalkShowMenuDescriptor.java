package unnamed;

import android.content.Context;

public final class TalkShowMenuDescriptor extends PopupMenuDescriptor<TalkShow> {
    public TalkShowMenuDescriptor(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(TalkShow item) {
        return item.getTitle();
    }
}
