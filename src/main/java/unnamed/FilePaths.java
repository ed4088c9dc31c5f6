package unnamed;

import java.io.File;

/**
 * The folders that older versions of the app kept their medias in, under the storage root.
 */
public final class FilePaths {
    public static final String legacyMediaRoot = "media";
    public static final String legacyMediaSeparator = File.separator;
    public static final String legacyMediaFolder = "tracks";
    public static final String legacyCacheFolder = "cache";

    private FilePaths() {
    }
}
