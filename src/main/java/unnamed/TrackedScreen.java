package unnamed;

/** A screen that the analytics count when it shows. */
public interface TrackedScreen {
    String getTrackingPath();

    void trackScreen();
}
