package unnamed;

/** A page's title of plain text. */
public final class TextPageTitle implements PageTitle {
    private final String text;

    public TextPageTitle(String text) {
        this.text = text;
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }
}
