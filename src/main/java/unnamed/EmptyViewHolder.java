package unnamed;

import android.view.View;
import android.widget.TextView;

/** The row of an empty list: an icon above a text. */
public final class EmptyViewHolder extends BaseViewHolder {
    public final TextView textView;

    public EmptyViewHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(android.R.id.text1);
    }

    public final void bind(int iconResId, String text) {
        this.textView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        this.textView.setText(text);
    }
}
