/*
 * Extends MediaInfo with a download status, non-null per its annotation, and a numeric download
 * progress.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface DownloadableMediaInfo extends MediaInfo
{
	@NonNull DownloadStatus getDownloadStatus();

	double getDownloadProgress();

	public enum DownloadStatus
	{
		DOWNLOADED,
		DOWNLOADING,

		PENDING_DOWNLOAD,

		PENDING_DELETE,

		UNKNOWN
	}
}
