package unnamed;

/** A tap on the refresh action of a list's row (its retry). */
public interface RefreshListener {
    void onRefreshClicked(int action);
}
