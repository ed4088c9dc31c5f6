package unnamed;

/**
 * A label of an item of a set, as the content cache holds it: its name and value (either may be
 * missing).
 */
public class SetLabel {
    private final String name;
    private final String value;

    public SetLabel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
