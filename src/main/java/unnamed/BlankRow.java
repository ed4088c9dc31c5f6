package unnamed;

import deezer.android.app.R;

/** A section of one blank row, keyed by its class. */
public class BlankRow extends Section {
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public int getViewType(int i) {
        return R.id.view_type_space;
    }

    @Override
    public String getKey(int i) {
        return getClass().getSimpleName();
    }
}
