package unnamed;

/**
 * An item of a list that one item may be selected in, known by its code.
 */
public interface Product {
    String getCode();
}
