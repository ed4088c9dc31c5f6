package unnamed;

/** A section that shows at most a number of another section's rows. */
public class SectionTruncator extends Section {
    private final Section section;
    private final int max;

    public SectionTruncator(Section section, int max) {
        this.section = section;
        this.max = max;
    }

    @Override
    public int getItemCount() {
        return Math.min(this.max, this.section.getItemCount());
    }

    @Override
    public Object getItem(int i) {
        return this.section.getItem(i);
    }

    @Override
    public int getViewType(int i) {
        return this.section.getViewType(i);
    }

    @Override
    public String getKey(int i) {
        return this.section.getKey(i);
    }
}
