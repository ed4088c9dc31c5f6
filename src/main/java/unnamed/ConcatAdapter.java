package unnamed;

/** Sections shown one after the other as one. */
public final class ConcatAdapter extends Section {
    private final Section[] sections;

    private ConcatAdapter(Section[] sections) {
        this.sections = sections;
    }

    public static ConcatAdapter of(Section... sections) {
        return new ConcatAdapter(sections);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : this.sections) {
            count += section.getItemCount();
        }
        return count;
    }

    /** The section that holds the row, with the row's index in it. */
    private Object[] find(int i) {
        for (Section section : this.sections) {
            if (i < section.getItemCount()) {
                return new Object[] {section, i};
            }
            i -= section.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object getItem(int i) {
        Object[] at = find(i);
        return ((Section) at[0]).getItem((Integer) at[1]);
    }

    @Override
    public int getViewType(int i) {
        Object[] at = find(i);
        return ((Section) at[0]).getViewType((Integer) at[1]);
    }

    @Override
    public String getKey(int i) {
        Object[] at = find(i);
        return ((Section) at[0]).getKey((Integer) at[1]);
    }
}
