package unnamed;

/** A page told when it comes back on screen and when its tab is selected. */
public interface PageVisibilityListener {
    void onPageResumed();

    void onPageSelected();
}
