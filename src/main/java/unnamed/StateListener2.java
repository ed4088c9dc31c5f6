/*
 * Listener with one callback for hiding and one for showing.
 */
package unnamed;

public interface StateListener2 {

    void onHide();

    void onShow();
}
