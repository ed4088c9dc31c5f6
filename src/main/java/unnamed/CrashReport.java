package unnamed;

import java.io.File;
import java.util.Map;

/**
 * A crash report kept on the device until it is sent: its files and the headers that go with it.
 */
interface CrashReport {
    String getFileName();

    String getReportId();

    File getReportFile();

    File[] getFiles();

    Map<String, String> getCustomHeaders();

    void delete();
}
