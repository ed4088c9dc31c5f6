/*
 * Represents one crash report file. It exposes the file name, a report id taken from that name,
 * the file as a one-element array, and a read-only view of the headers. Headers are copied at
 * construction, and a zero-length file gets extra empty-file headers added. delete logs the path
 * before removing the file.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class CrashReportFile implements CrashReport {
    private final File                reportFile;
    private final File[]              files;
    private final Map<String, String> customHeaders;

    public CrashReportFile(File file) {
        this(file, Collections.<String, String> emptyMap());
    }

    public CrashReportFile(File file, Map<String, String> map) {
        this.reportFile = file;
        this.files = new File[] { file };
        // The map is copied, so later changes to the caller's map do not affect this report, and
        // the empty-file headers can be added without touching the caller's map.
        this.customHeaders = new HashMap(map);
        // File.length() is also 0 for a file that does not exist, so a missing file gets the
        // empty-file headers too. A key present in both maps takes the EMPTY_FILE_HEADERS value.
        if (this.reportFile.length() == 0) {
            this.customHeaders.putAll(CrashReportHeaders.EMPTY_FILE_HEADERS);
        }
    }

    public final String getFileName() {
        return this.reportFile.getName();
    }

    public final String getReportId() {
        String name = this.reportFile.getName();
        // Cuts at the last '.' (char code 46), so "a.b.cls" gives "a.b". A name with no dot makes
        // lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        return name.substring(0, name.lastIndexOf(46));
    }

    public final File getReportFile() {
        return this.reportFile;
    }

    public final File[] getFiles() {
        return this.files;
    }

    public final Map<String, String> getCustomHeaders() {
        return Collections.unmodifiableMap(this.customHeaders);
    }

    public final void delete() {
        FabricLogging.getLogger().debug("CrashlyticsCore", new StringBuilder("Removing report at ").append(this.reportFile.getPath()).toString());
        this.reportFile.delete();
    }
}
