package unnamed;

/**
 * Anything with a label, a sublabel and a sort order.
 */
public interface Labeled {
    String getLabel();

    String getSubLabel();

    int getOrder();
}
