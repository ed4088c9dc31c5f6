package unnamed;

/**
 * Listener that sends one stats entry once an advertising id is available.
 */
final class AdIdLogListener implements AdjustTracker.AdIdListener {
    @Override
    public final void onAdIdReceived(String adId) {
        // A null id means none was received, so nothing is sent.
        if (adId != null) {
            StatsLogger.sendEntry(StatsLogger.createEntry());
        }
    }
}
