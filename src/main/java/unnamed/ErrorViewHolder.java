package unnamed;

import android.view.View;
import android.widget.TextView;

/** The row of a list that failed to load: a tap asks to load it again. */
public final class ErrorViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final TextView textView;
    private final ErrorListener listener;

    public ErrorViewHolder(View view, ErrorListener listener) {
        super(view);
        this.textView = (TextView) view.findViewById(android.R.id.text1);
        this.listener = listener;
        view.setOnClickListener(this);
    }

    public final void bind(int errorCode, String message) {
        this.textView.setText(StringResources.get("message.error.network.offline") + (message.isEmpty() ? "" : " " + message));
    }

    @Override
    public void onClick(View v) {
        this.listener.onRefreshRequested(getAdapterPosition());
    }
}
