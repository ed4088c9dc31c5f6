/*
 * Callback interface that receives one integer position per accept call.
 */
package unnamed;

public interface PositionSink {
    void accept(int position);
}
