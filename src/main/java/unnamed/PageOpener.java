package unnamed;

/** Opens the page that a list's item leads to. */
public interface PageOpener {
    void openPage(PageArgs pageArgs);
}
