package unnamed;

/** Tells a list whether it may scroll, and is told when it stops. */
public interface ScrollStateListener {
    boolean canScroll(boolean isUp);

    void onScrollStopped();
}
