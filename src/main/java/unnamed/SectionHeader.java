package unnamed;

import deezer.android.app.R;

/** One title row. */
public class SectionHeader extends Section {
    private final String title;
    private final String key;

    public SectionHeader(String title, String key) {
        this.title = title;
        this.key = key;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return this.title;
    }

    @Override
    public int getViewType(int i) {
        return R.id.view_type_section_title;
    }

    @Override
    public String getKey(int i) {
        return this.key;
    }
}
