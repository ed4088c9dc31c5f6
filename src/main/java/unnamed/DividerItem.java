package unnamed;

import deezer.android.app.R;

/** The line between the header and the list: one blank row. */
public final class DividerItem extends Section {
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
        return "DividerItem";
    }
}
