package unnamed;

import android.os.Bundle;

/**
 * The report of a media's download, with the network it ran on, for the bus's subscribers.
 */
public final class StreamReportEvent {
    public final NetworkInfoJson networkInfo;
    public final Bundle reportData;
    public final Bundle metaData;

    public StreamReportEvent(NetworkInfoJson networkInfo, Bundle reportData, Bundle metaData) {
        this.networkInfo = networkInfo;
        this.reportData = reportData;
        this.metaData = metaData;
    }
}
