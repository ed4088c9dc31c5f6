package unnamed;

/**
 * A pair of integer bounds.
 */
public interface Measurable {
    /**
     * @return the upper bound
     */
    public int getUpperBound();

    /**
     * @return the lower bound
     */
    public int getLowerBound();
}
