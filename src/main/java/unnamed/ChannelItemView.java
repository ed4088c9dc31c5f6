package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A page's channel: its title, across the grid. */
public final class ChannelItemView extends TextView {
    public ChannelItemView(Context context) {
        super(context);
    }

    /** Hears the channels of a list. */
    public interface Listener {
    }
}
