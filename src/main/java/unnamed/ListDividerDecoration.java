package unnamed;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/** A line between a vertical list's rows. */
public final class ListDividerDecoration extends DividerItemDecoration {
    public ListDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
