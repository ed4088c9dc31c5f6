/*
 * Live event carrying a single integer code set at construction.
 */
package unnamed;

public final class CountEvent extends LiveEvent {
    public final int code;

    public CountEvent(int code) {
        this.code = code;
    }
}
