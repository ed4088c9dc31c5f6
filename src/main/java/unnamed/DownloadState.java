/*
 * The four states a download can be in, from none to downloaded.
 */
package unnamed;

/**
 * Download state
 */
public enum DownloadState
{
    NONE, PENDING_DOWNLOAD, DOWNLOADING, DOWNLOADED
}
