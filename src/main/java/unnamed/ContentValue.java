package unnamed;

/**
 * A list's entry converted to its model, with the type of the entry that it came from.
 */
public class ContentValue {
    public final Object value;
    public final TypedItem.ItemKind type;

    public ContentValue(Object value, TypedItem.ItemKind type) {
        this.value = value;
        this.type = type;
    }
}
