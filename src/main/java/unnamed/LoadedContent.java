package unnamed;

/** Content that a page loaded: the section of the list that it fills. */
public final class LoadedContent {
    public final Object section;

    public LoadedContent(Object section) {
        this.section = section;
    }
}
