package unnamed;

import android.view.View;

/** The row of a list that is loading. */
public final class LoadingViewHolder extends BaseViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
