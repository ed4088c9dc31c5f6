package unnamed;

/** Asked to load a list again from the error row at the position. */
public interface ErrorListener {
    void onRefreshRequested(int position);
}
