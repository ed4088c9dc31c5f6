package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The headers that a crash report is sent with.
 */
final class CrashReportHeaders {
    /** Those of a report whose file is empty: the crash was seen, but nothing of it was written. */
    static final Map<String, String> EMPTY_FILE_HEADERS = Collections.singletonMap("X-Report-Empty", "1");

    private CrashReportHeaders() {
    }
}
