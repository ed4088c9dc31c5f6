/*
 * Wraps a single int that is set once and read within the package.
 */
package unnamed;

public final class IntValue {
    final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
