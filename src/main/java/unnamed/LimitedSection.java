package unnamed;

public final class LimitedSection {
    private LimitedSection() {
    }

    public static SectionTruncator limit(Section section, int max) {
        return new SectionTruncator(section, max);
    }
}
