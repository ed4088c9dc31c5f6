package unnamed;

/**
 * A screen's presenter, as its view drives it: it shows its content when the screen starts.
 */
public interface BaseView {
    void onStart();
}
