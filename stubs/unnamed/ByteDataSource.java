package unnamed;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 1's data source (under the name that the app's code gives it): opens
 * the data that a request asks for, and reads it.
 */
public interface ByteDataSource {
    /** Returns the length of the data opened, -1 when it is unknown. */
    long open(DataRequest request) throws IOException;

    /** Returns the count of bytes read, -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
