/*
 * Layer placed between RoutingDataSource and its chosen source: open receives that source, and
 * read and close replace direct calls to it.
 */
package unnamed;

import java.io.IOException;

public interface StreamDataSource {

    int read(byte[] buffer, int offset, int length) throws IOException;

    long open(ByteDataSource activeSource, DataRequest dataSpec) throws IOException;

    void close() throws IOException;
}
