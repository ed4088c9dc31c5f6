package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * ReportListener<br></br>
 * Report listener callback definition<br></br>
 * Use onReport callback to gain report datas
 *
 */
public interface ReportListener {

    /**
     * Handle report with data related to streamed entry
     *
     * @param reportData Data associated to report
     * @param metaData   Metadata of medium
     */
    void onReport(@NonNull final Bundle reportData, @NonNull final Bundle metaData);

    /**
     * Get all media types allowed to be processed in callback
     *
     * @return A list of media types allowed
     */
    @NonNull
    String[] getAllowedTypes();
}
