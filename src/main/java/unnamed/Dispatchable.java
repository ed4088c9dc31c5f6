/*
 * Single operation, implemented by ActionDispatcher, which runs its wrapped Action2.
 */
package unnamed;

public interface Dispatchable {
    void dispatch();
}
