package unnamed;

/** What an empty list says. */
public interface EmptyContent {
    String getMessageKey();

    int getIconRes();
}
