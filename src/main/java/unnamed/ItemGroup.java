package unnamed;

/**
 * A group of items; a queue entry that no group claims is in the default one.
 */
public class ItemGroup<T> {
    public static final Integer DEFAULT = 0;
}
