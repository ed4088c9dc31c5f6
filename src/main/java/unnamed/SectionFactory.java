package unnamed;

public final class SectionFactory {
    private SectionFactory() {
    }

    /** The section under a title row; neither shows while the section has no rows. */
    public static Section withHeader(final Section section, String title, String key) {
        final Section header = new SectionHeader(title, key);
        final Section both = ConcatAdapter.of(header, section);
        return new Section() {
            @Override
            public int getItemCount() {
                return section.getItemCount() == 0 ? 0 : both.getItemCount();
            }

            @Override
            public Object getItem(int i) {
                return both.getItem(i);
            }

            @Override
            public int getViewType(int i) {
                return both.getViewType(i);
            }

            @Override
            public String getKey(int i) {
                return both.getKey(i);
            }
        };
    }
}
