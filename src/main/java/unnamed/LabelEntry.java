package unnamed;

/**
 * A label that a theme radio shows: its name and value.
 */
public class LabelEntry {
    public final String name;
    public final String value;

    public LabelEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
