/*
 * Mutable holder for a single int that callers may read and change.
 */
package unnamed;

public final class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
