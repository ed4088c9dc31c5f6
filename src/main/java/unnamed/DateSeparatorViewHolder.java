package unnamed;

import android.view.View;
import android.widget.TextView;

/** The row of a day section's label. */
public final class DateSeparatorViewHolder extends BaseViewHolder {
    public final TextView dateView;

    public DateSeparatorViewHolder(View view) {
        super(view);
        this.dateView = (TextView) view.findViewById(android.R.id.text1);
    }
}
