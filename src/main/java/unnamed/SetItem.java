package unnamed;

/**
 * An item of a set (a list of theme radios) as the content cache holds it: the radio's record.
 */
public class SetItem {
    private final RadioRecord record;

    public SetItem(RadioRecord record) {
        this.record = record;
    }

    public final String getId() {
        return this.record.id;
    }

    public final RadioRecord getRecord() {
        return this.record;
    }
}
