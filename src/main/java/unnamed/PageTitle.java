package unnamed;

/** The title that a page shows in its bar. */
public interface PageTitle {
    CharSequence getText();
}
