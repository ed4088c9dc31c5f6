package unnamed;

/**
 * Sits between RoutingDataSource and the chosen source, and receives every open, read and close.
 */
public interface StreamDataSource {

    int read(byte[] buffer, int offset, int length);

    long open(ByteDataSource activeSource, DataRequest dataSpec);

    void close();
}
